/*
 * Holds the forecast for one half of a day as Gson fills it; Day holds two of these, one under
 * DayTime and one under NightTime. It carries high and low pairs for temperature and felt
 * temperature, amounts of rain, snow and ice, wind and the same condition flags as
 * CurrentCondition. Boxed Float fields stay null when their key is missing. The weather and wind
 * direction codes are int and default to 0, and the flags are boolean and default to false. Unlike
 * CurrentCondition there is no single temperature, city or update time; those come from the
 * enclosing Day or nowhere.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

public class DailyForecast {
	/**
	 * The first four fields share their JSON keys with CurrentCondition and HourlyForecast, so the
	 * same payload shape maps into all three.
	 */
	@SerializedName("CloudCover")
	private Float cloudCover;
	@SerializedName("DewPoint")
	private Float dewPoint;
	@SerializedName("Precipitation")
	private Float precipitation;
	@SerializedName("Pressure")
	private Float pressure;
	@SerializedName("WeatherCode")
	private int weatherCode;
	@SerializedName("WeatherDescription")
	private String weatherDescription;
	/**
	 * High and low are stored separately with no check that high is at least low.
	 */
	@SerializedName("TemperatureHigh")
	private Float temperatureHigh;
	@SerializedName("TemperatureLow")
	private Float temperatureLow;
	/**
	 * The felt temperature has its own high and low pair, also unchecked against each other or
	 * against the measured pair.
	 */
	@SerializedName("RealFeelHigh")
	private Float realFeelHigh;
	@SerializedName("RealFeelLow")
	private Float realFeelLow;
	/**
	 * A primitive int, so an absent key reads as 0.
	 */
	@SerializedName("WindDirectionCode")
	private int windDirectionCode;

	@SerializedName("WindDirectionDescription")
	private String windDirectionDescription;
	@SerializedName("WindSpeed")
	private Float windSpeed;
	/**
	 * Rain, snow and ice amounts are separate fields next to the general Precipitation value, and
	 * nothing here relates them.
	 */
	@SerializedName("RainAmount")
	private Float rainAmount;
	@SerializedName("SnowAmount")
	private Float snowAmount;
	@SerializedName("IceAmount")
	private Float iceAmount;
	@SerializedName("Humidity")
	private Float humidity;
	/**
	 * The seven flags are independent booleans; more than one may be true, or none.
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

	/**
	 * Returns null when CloudCover was absent from the JSON.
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

	/**
	 * Returns null when TemperatureHigh was absent, so callers that unbox need the key present.
	 */
	public Float getTemperatureHigh() {
		return temperatureHigh;
	}

	public void setTemperatureHigh(Float temperatureHigh) {
		this.temperatureHigh = temperatureHigh;
	}

	/**
	 * Returns null when TemperatureLow was absent, independent of whether the high was set.
	 */
	public Float getTemperatureLow() {
		return temperatureLow;
	}

	public void setTemperatureLow(Float temperatureLow) {
		this.temperatureLow = temperatureLow;
	}

	public Float getRealFeelHigh() {
		return realFeelHigh;
	}

	public void setRealFeelHigh(Float realFeelHigh) {
		this.realFeelHigh = realFeelHigh;
	}

	public Float getRealFeelLow() {
		return realFeelLow;
	}

	public void setRealFeelLow(Float realFeelLow) {
		this.realFeelLow = realFeelLow;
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

	/**
	 * Flag getters return false both for an explicit false and for a missing key.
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
