/*
 * Holds the current weather for one city as Gson fills it from JSON keys named by each
 * SerializedName annotation. TopPagerAdapter reads the city name, temperature, last update time
 * and weather code to build one headline page. Numeric readings are boxed Float or Integer, so a
 * missing key leaves them null. The weather and wind direction codes are primitive int and default
 * to 0, and the condition flags are primitive boolean and default to false.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

public class CurrentCondition {

	/**
	 * Boxed Integer, so it stays null when the key is absent instead of becoming 0.
	 */
	@SerializedName("TimeZone")
	private Integer timeZone;
	/**
	 * Kept as the raw text from the JSON; nothing in this class parses it.
	 */
	@SerializedName("LocalTime")
	private String localTime;
	/**
	 * The adapter compares this name's length with 12 to pick the smaller font, so it must be
	 * present for a page to be built.
	 */
	@SerializedName("CityName")
	private String cityName;
	@SerializedName("IsDayLight")
	private boolean isDayLight;
	/**
	 * Raw text that the adapter passes to Utils.longDateFormatter.
	 */
	@SerializedName("LastUpdated")
	private String lastUpdated;
	/**
	 * The adapter unboxes this with intValue, so a page needs the key present in the JSON.
	 */
	@SerializedName("Temperature")
	private Float temperature;
	@SerializedName("RealFeel")
	private Float realFeel;
	@SerializedName("Pressure")
	private Float pressure;
	@SerializedName("Humidity")
	private Float humidity;
	/**
	 * A primitive int goes straight into the icon URL, so a missing key yields 0 and the URL
	 * ending w0.png.
	 */
	@SerializedName("WeatherCode")
	private int weatherCode;
	@SerializedName("WeatherDescription")
	private String weatherDescription;
	/**
	 * The direction arrives as both a code and a description, and nothing here checks that the two
	 * agree.
	 */
	@SerializedName("WindDirectionCode")
	private int windDirectionCode;
	@SerializedName("WindDirectionDescription")
	private String windDirectionDescription;
	@SerializedName("WindSpeed")
	private Float windSpeed;
	@SerializedName("Precipitation")
	private Float precipitation;
	@SerializedName("DewPoint")
	private Float dewPoint;
	@SerializedName("CloudCover")
	private Float cloudCover;
	/**
	 * The seven condition flags are separate booleans; nothing in this class keeps them mutually
	 * exclusive, so several or none may be true.
	 */
	@SerializedName("IsSunny")
	private boolean isSunny;
	@SerializedName("IsClear")
	private boolean isClear;
	@SerializedName("IsCloudy")
	private boolean isCloudy;
	@SerializedName("IsRainy")
	private boolean isRainy;
	@SerializedName("IsClearCloudy")
	private boolean isClearCloudy;
	@SerializedName("IsFoggy")
	private boolean isFoggy;
	@SerializedName("IsSnowy")
	private boolean isSnowy;

	public Integer getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(Integer timeZone) {
		this.timeZone = timeZone;
	}

	public String getLocalTime() {
		return localTime;
	}

	public void setLocalTime(String localTime) {
		this.localTime = localTime;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * Getter and setter drop the field's "is" prefix differently: isDayLight and setDayLight.
	 */
	public boolean isDayLight() {
		return isDayLight;
	}

	public void setDayLight(boolean isDayLight) {
		this.isDayLight = isDayLight;
	}

	public String getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	/**
	 * Can return null when the JSON lacked Temperature; callers that unbox it need a value.
	 */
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

	public Float getPressure() {
		return pressure;
	}

	public void setPressure(Float pressure) {
		this.pressure = pressure;
	}

	public Float getHumidity() {
		return humidity;
	}

	public void setHumidity(Float humidity) {
		this.humidity = humidity;
	}

	/**
	 * Returns 0 rather than null when the key was missing, so 0 cannot be told apart from an
	 * absent code.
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

	public Float getPrecipitation() {
		return precipitation;
	}

	public void setPrecipitation(Float precipitation) {
		this.precipitation = precipitation;
	}

	public Float getDewPoint() {
		return dewPoint;
	}

	public void setDewPoint(Float dewPoint) {
		this.dewPoint = dewPoint;
	}

	public Float getCloudCover() {
		return cloudCover;
	}

	public void setCloudCover(Float cloudCover) {
		this.cloudCover = cloudCover;
	}

	/**
	 * Each flag getter returns false both when the JSON said false and when the key was absent.
	 */
	public boolean isSunny() {
		return isSunny;
	}

	public void setSunny(boolean isSunny) {
		this.isSunny = isSunny;
	}

	public boolean isClear() {
		return isClear;
	}

	public void setClear(boolean isClear) {
		this.isClear = isClear;
	}

	public boolean isCloudy() {
		return isCloudy;
	}

	public void setCloudy(boolean isCloudy) {
		this.isCloudy = isCloudy;
	}

	public boolean isRainy() {
		return isRainy;
	}

	public void setRainy(boolean isRainy) {
		this.isRainy = isRainy;
	}

	public boolean isClearCloudy() {
		return isClearCloudy;
	}

	public void setClearCloudy(boolean isClearCloudy) {
		this.isClearCloudy = isClearCloudy;
	}

	public boolean isFoggy() {
		return isFoggy;
	}

	public void setFoggy(boolean isFoggy) {
		this.isFoggy = isFoggy;
	}

	public boolean isSnowy() {
		return isSnowy;
	}

	public void setSnowy(boolean isSnowy) {
		this.isSnowy = isSnowy;
	}
}
