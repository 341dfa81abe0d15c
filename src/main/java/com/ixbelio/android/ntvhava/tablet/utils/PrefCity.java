/*
 * Holds one saved city, which Utils stores and restores as JSON through Gson. Only the selection
 * flag can change after construction.
 */
package com.ixbelio.android.ntvhava.tablet.utils;

/**
 * A saved city. Coordinates are kept in millionths of a degree, so 41.0082 is 41008200.
 */
public class PrefCity {
	private int code;
	private String name;
	private String countryName;
	private boolean selected;
	private int lat;
	private int lng;

	public PrefCity(int code, String name, String countryName, boolean selected, int lat, int lng) {
		this.code = code;
		this.name = name;
		this.countryName = countryName;
		this.selected = selected;
		this.lat = lat;
		this.lng = lng;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getCountryName() {
		return countryName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public float getLatFloat() {
		// Dividing by a float turns 41008200 into 41.0082, though a float keeps only about seven
		// significant digits.
		return lat / 1000000f;
	}

	public float getLngFloat() {
		return lng / 1000000f;
	}
}
