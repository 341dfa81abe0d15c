/*
 * Groups a mode string with lists of sea temperature and snow depth readings, as Gson maps them
 * from the SpecialDataMode, SeaTemperatures and SnowDepths keys.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialData {
	@SerializedName("SpecialDataMode")
	private String specialDataMode;
	/**
	 * Stays null, not empty, when the JSON lacks the key, so code that iterates must expect null.
	 * The same holds for snowDepths.
	 */
	@SerializedName("SeaTemperatures")
	private List<SeaTemperature> seaTemperatures;
	@SerializedName("SnowDepths")
	private List<SnowDepth> snowDepths;
	
	
	public String getSpecialDataMode() {
		return specialDataMode;
	}
	public void setSpecialDataMode(String specialDataMode) {
		this.specialDataMode = specialDataMode;
	}
	public List<SeaTemperature> getSeaTemperatures() {
		return seaTemperatures;
	}
	public void setSeaTemperatures(List<SeaTemperature> seaTemperatures) {
		this.seaTemperatures = seaTemperatures;
	}
	public List<SnowDepth> getSnowDepths() {
		return snowDepths;
	}
	public void setSnowDepths(List<SnowDepth> snowDepths) {
		this.snowDepths = snowDepths;
	}
	
	
}
