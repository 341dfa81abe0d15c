package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

/**
 * A city search result. The code is kept as the service sends it, a numeric string.
 */
public class City {
	@SerializedName("Code")
	private String code;
	@SerializedName("Name")
	private String name;
	@SerializedName("Country")
	private Country country;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public Country getCountry() {
		return country;
	}
}
