/*
 * Holds one area's snow reading, with depth, wind and precipitation, as Gson maps it from the JSON
 * keys named in the SerializedName annotations. The accessors only read and write the fields.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

public class SnowDepth {
	@SerializedName("AreaName")
	private String areaName;
	@SerializedName("Depth")
	private Float depth;
	/**
	 * This is a primitive int, so a reading without this key keeps 0, while the Float fields stay
	 * null.
	 */
	@SerializedName("WindDirectionCode")
	private int windDirectionCode;
	/**
	 * Gson fills this text and the numeric code from separate keys, and this class does not tie
	 * one to the other.
	 */
	@SerializedName("WindDirectionDescription")
	private String windDirectionDesc;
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
	public Float getDepth() {
		return depth;
	}
	public void setDepth(Float depth) {
		this.depth = depth;
	}
	public int getWindDirectionCode() {
		return windDirectionCode;
	}
	public void setWindDirectionCode(int windDirectionCode) {
		this.windDirectionCode = windDirectionCode;
	}
	public String getWindDirectionDesc() {
		return windDirectionDesc;
	}
	public void setWindDirectionDesc(String windDirectionDesc) {
		this.windDirectionDesc = windDirectionDesc;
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
