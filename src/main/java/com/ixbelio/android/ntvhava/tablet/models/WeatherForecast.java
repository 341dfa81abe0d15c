package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One city's forecast days, in the order the service sends them.
 */
public class WeatherForecast {
	@SerializedName("WeatherForecasts")
	private List<Day> weatherForecasts;

	public List<Day> getWeatherForecasts() {
		return weatherForecasts;
	}
}
