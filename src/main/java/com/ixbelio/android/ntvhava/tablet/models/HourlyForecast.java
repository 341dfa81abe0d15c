/*
 * Holds the forecast for one hour as Gson fills it from JSON keys named by each SerializedName
 * annotation. It shares most readings with CurrentCondition, such as cloud cover, dew point,
 * pressure, temperature, felt temperature and wind, and adds rain, snow and ice amounts. Unlike
 * the other forecast models it has no condition flags, so the weather is given only by the code
 * and its description. Boxed fields stay null when their key is missing; the two int codes default
 * to 0.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

public class HourlyForecast {

	/**
	 * Boxed Integer, so an hour entry without a Time key has a null time rather than 0.
	 */
	@SerializedName("Time")
	private Integer time;
	@SerializedName("CloudCover")
	private Float cloudCover;
	@SerializedName("DewPoint")
	private Float dewPoint;
	@SerializedName("Precipitation")
	private Float precipitation;
	@SerializedName("Pressure")
	private Float pressure;
	/**
	 * A primitive int; a missing key reads as 0, which cannot be told apart from a real code of 0.
	 */
	@SerializedName("WeatherCode")
	private int weatherCode;
	@SerializedName("WeatherDescription")
	private String weatherDescription;
	/**
	 * Returns null through getTemperature when absent, so callers that unbox need the key present.
	 */
	@SerializedName("Temperature")
	private Float temperature;
	@SerializedName("RealFeel")
	private Float realFeel;
	/**
	 * The three amounts are independent fields next to Precipitation, and nothing here checks how
	 * they relate.
	 */
	@SerializedName("RainAmount")
	private Float rainAmount;
	@SerializedName("SnowAmount")
	private Float snowAmount;
	@SerializedName("IceAmount")
	private Float iceAmount;
	@SerializedName("Humidity")
	private Float humidity;
	@SerializedName("WindDirectionCode")
	private int windDirectionCode;
	@SerializedName("WindDirectionDescription")
	private String windDirectionDescription;
	@SerializedName("WindSpeed")
	private Float windSpeed;
	/**
	 * Kept as raw text; nothing in this class parses it.
	 */
	@SerializedName("LastUpdated")
	private String lastUpdated;

	/**
	 * The getters and setters follow a different order from the fields, with getTime after the
	 * pressure accessors.
	 */
	public Float getCloudCover() {
		return cloudCover;
	}

	public void setCloudCover(Float cloudCover) {
		this.cloudCover = cloudCover;
	}

	public Float getDewPoint() {
		return dewPoint;
	}

	public void setDewPoint(Float dewPoint) {
		this.dewPoint = dewPoint;
	}

	public Float getPrecipitation() {
		return precipitation;
	}

	public void setPrecipitation(Float precipitation) {
		this.precipitation = precipitation;
	}

	public Float getPressure() {
		return pressure;
	}

	public void setPressure(Float pressure) {
		this.pressure = pressure;
	}

	/**
	 * Can return null, so unboxing it to int needs the Time key present.
	 */
	public Integer getTime() {
		return time;
	}

	public void setTime(Integer time) {
		this.time = time;
	}

	/**
	 * Returns 0 when the JSON lacked WeatherCode.
	 */
	public int getWeatherCode() {
		return weatherCode;
	}

	public void setWeatherCode(int weatherCode) {
		this.weatherCode = weatherCode;
	}

	public String getWeatherDescription() {
		return weatherDescription;
	}

	public void setWeatherDescription(String weatherDescription) {
		this.weatherDescription = weatherDescription;
	}

	public Float getTemperature() {
		return temperature;
	}

	public void setTemperature(Float temperature) {
		this.temperature = temperature;
	}

	public Float getRealFeel() {
		return realFeel;
	}

	public void setRealFeel(Float realFeel) {
		this.realFeel = realFeel;
	}

	/**
	 * The three amount getters may each return null on their own.
	 */
	public Float getRainAmount() {
		return rainAmount;
	}

	public void setRainAmount(Float rainAmount) {
		this.rainAmount = rainAmount;
	}

	public Float getSnowAmount() {
		return snowAmount;
	}

	public void setSnowAmount(Float snowAmount) {
		this.snowAmount = snowAmount;
	}

	public Float getIceAmount() {
		return iceAmount;
	}

	public void setIceAmount(Float iceAmount) {
		this.iceAmount = iceAmount;
	}

	public Float getHumidity() {
		return humidity;
	}

	public void setHumidity(Float humidity) {
		this.humidity = humidity;
	}

	public int getWindDirectionCode() {
		return windDirectionCode;
	}

	public void setWindDirectionCode(int windDirectionCode) {
		this.windDirectionCode = windDirectionCode;
	}

	public String getWindDirectionDescription() {
		return windDirectionDescription;
	}

	public void setWindDirectionDescription(String windDirectionDescription) {
		this.windDirectionDescription = windDirectionDescription;
	}

	public Float getWindSpeed() {
		return windSpeed;
	}

	public void setWindSpeed(Float windSpeed) {
		this.windSpeed = windSpeed;
	}

	/**
	 * Raw update time text, returned as the JSON gave it.
	 */
	public String getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

}
