/*
 * Holds the country name that Gson reads from a city result.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

public class Country {
	@SerializedName("Name")
	private String name;

	public String getName() {
		return name;
	}
}
