/*
 * Groups one forecast day as Gson fills it: its number, observation date, sunrise, sunset and
 * update time as raw values, plus two nested DailyForecast objects built from the DayTime and
 * NightTime keys. Dates and times stay as strings and are not parsed here.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

public class Day {
	/**
	 * A primitive int, so a missing DayNumber reads as 0.
	 */
	@SerializedName("DayNumber")
	private int dayNumber;
	@SerializedName("ObservationDate")
	private String observationDate;
	@SerializedName("Sunrise")
	private String sunrise;
	@SerializedName("Sunset")
	private String sunset;
	/**
	 * A missing DayTime or NightTime key leaves that half null, so callers must handle each half
	 * being absent.
	 */
	@SerializedName("DayTime")
	private DailyForecast dayTime;
	@SerializedName("NightTime")
	private DailyForecast nightTime;
	@SerializedName("LastUpdated")
	private String lastUpdated;

	public int getDayNumber() {
		return dayNumber;
	}

	public void setDayNumber(int dayNumber) {
		this.dayNumber = dayNumber;
	}

	public String getObservationDate() {
		return observationDate;
	}

	public void setObservationDate(String observationDate) {
		this.observationDate = observationDate;
	}

	public String getSunrise() {
		return sunrise;
	}

	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}

	public String getSunset() {
		return sunset;
	}

	public void setSunset(String sunset) {
		this.sunset = sunset;
	}

	public DailyForecast getDayTime() {
		return dayTime;
	}

	public void setDayTime(DailyForecast dayTime) {
		this.dayTime = dayTime;
	}

	public DailyForecast getNightTime() {
		return nightTime;
	}

	public void setNightTime(DailyForecast nightTime) {
		this.nightTime = nightTime;
	}

	public String getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

}
