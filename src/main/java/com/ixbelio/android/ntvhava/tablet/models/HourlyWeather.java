package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One city's hourly forecasts, in the order the service sends them.
 */
public class HourlyWeather {
	@SerializedName("HourlyForecasts")
	private List<HourlyForecast> hourlyForecasts;

	public List<HourlyForecast> getHourlyForecasts() {
		return hourlyForecasts;
	}
}
