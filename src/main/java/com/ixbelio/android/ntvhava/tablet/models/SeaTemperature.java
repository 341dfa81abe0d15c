/*
 * Holds one area's sea reading as Gson maps it from the JSON keys named in the SerializedName
 * annotations, and its getters and setters only read and write the fields.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

public class SeaTemperature {
	@SerializedName("AreaName")
	private String areaName;
	@SerializedName("Temperature")
	private Float temperature;
	/**
	 * This is a primitive int, so a reading without this key keeps 0. The Float fields stay null
	 * when their keys are absent.
	 */
	@SerializedName("WindDirectionCode")
	private int windDirectionCode;
	@SerializedName("WindSpeed")
	private Float windSpeed;
	@SerializedName("Precipitation")
	private Float precipitation;
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public Float getTemperature() {
		return temperature;
	}
	public void setTemperature(Float temperature) {
		this.temperature = temperature;
	}
	public int getWindDirectionCode() {
		return windDirectionCode;
	}
	public void setWindDirectionCode(int windDirectionCode) {
		this.windDirectionCode = windDirectionCode;
	}
	public Float getWindSpeed() {
		return windSpeed;
	}
	public void setWindSpeed(Float windSpeed) {
		this.windSpeed = windSpeed;
	}
	public Float getPrecipitation() {
		return precipitation;
	}
	public void setPrecipitation(Float precipitation) {
		this.precipitation = precipitation;
	}
	
	
}
