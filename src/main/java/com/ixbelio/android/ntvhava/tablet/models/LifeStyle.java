/*
 * Gson fills one city's lifestyle data by the SerializedName keys, and the getters only hand the
 * values back; nothing here computes or checks a value. Gson writes the fields directly, so a key
 * missing from the JSON leaves an int at 0, a String at null and the flag at false, and keys with
 * no matching field are ignored. There are no setters, so after parsing an instance changes only
 * if Gson fills it again.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

/**
 * Lifestyle indices of one city. Each index has a code, 0 when it does not apply, an icon URL
 * and a text; the JSON keys are the index name, with Code and IconUrl for the first two.
 */
public class LifeStyle {
	/**
	 * A response without IsAvailable parses as false. The other fields are filled, or left at
	 * their defaults, independently of this flag.
	 */
	@SerializedName("IsAvailable")
	private boolean isAvailable;
	/**
	 * Every index follows this three-field pattern in the same order: Code, IconUrl, then the
	 * text. Adding one means three fields whose SerializedName strings match the service keys
	 * exactly, because a misspelt key is not an error and simply leaves the default.
	 */
	@SerializedName("AsthmaRiskCode")
	private int asthmaRiskCode;
	/**
	 * A JSON null and a missing key both leave this null; nothing here falls back to another icon.
	 */
	@SerializedName("AsthmaRiskIconUrl")
	private String asthmaRiskIconUrl;
	@SerializedName("AsthmaRisk")
	private String asthmaRisk;
	/**
	 * A missing code reads as 0, so a response that drops BarbecueCode looks the same as one that
	 * says the index does not apply.
	 */
	@SerializedName("BarbecueCode")
	private int barbecueCode;
	@SerializedName("BarbecueIconUrl")
	private String barbecueIconUrl;
	@SerializedName("Barbecue")
	private String barbecue;
	@SerializedName("CarWashingCode")
	private int carWashingCode;
	@SerializedName("CarWashingIconUrl")
	private String carWashingIconUrl;
	@SerializedName("CarWashing")
	private String carWashing;
	/**
	 * ColdRisk and StrongColdRisk further down are separate indices with their own keys; nothing
	 * here relates the two codes.
	 */
	@SerializedName("ColdRiskCode")
	private int coldRiskCode;
	@SerializedName("ColdRiskIconUrl")
	private String coldRiskIconUrl;
	@SerializedName("ColdRisk")
	private String coldRisk;
	@SerializedName("CyclingCode")
	private int cyclingCode;
	@SerializedName("CyclingIconUrl")
	private String cyclingIconUrl;
	@SerializedName("Cycling")
	private String cycling;
	@SerializedName("DogWalkingCode")
	private int dogWalkingCode;
	@SerializedName("DogWalkingIconUrl")
	private String dogWalkingIconUrl;
	@SerializedName("DogWalking")
	private String dogWalking;
	/**
	 * DrowningRisk and Swimming further down are separate indices, so a code in one does not set
	 * or clear the other.
	 */
	@SerializedName("DrowningRiskCode")
	private int drowningRiskCode;
	@SerializedName("DrowningRiskIconUrl")
	private String drowningRiskIconUrl;
	@SerializedName("DrowningRisk")
	private String drowningRisk;
	@SerializedName("FatigueRiskCode")
	private int fatigueRiskCode;
	@SerializedName("FatigueRiskIconUrl")
	private String fatigueRiskIconUrl;
	@SerializedName("FatigueRisk")
	private String fatigueRisk;
	@SerializedName("FluRiskCode")
	private int fluRiskCode;
	@SerializedName("FluRiskIconUrl")
	private String fluRiskIconUrl;
	@SerializedName("FluRisk")
	private String fluRisk;
	@SerializedName("GrassGrowingCode")
	private int grassGrowingCode;
	@SerializedName("GrassGrowingIconUrl")
	private String grassGrowingIconUrl;
	@SerializedName("GrassGrowing")
	private String grassGrowing;
	@SerializedName("HairCurlingCode")
	private int hairCurlingCode;
	@SerializedName("HairCurlingIconUrl")
	private String hairCurlingIconUrl;
	@SerializedName("HairCurling")
	private String hairCurling;
	@SerializedName("KitingCode")
	private int kitingCode;
	@SerializedName("KitingIconUrl")
	private String kitingIconUrl;
	@SerializedName("Kiting")
	private String kiting;
	@SerializedName("MigraineRiskCode")
	private int migraineRiskCode;
	@SerializedName("MigraineRiskIconUrl")
	private String migraineRiskIconUrl;
	@SerializedName("MigraineRisk")
	private String migraineRisk;
	@SerializedName("MosquitoRiskCode")
	private int mosquitoRiskCode;
	@SerializedName("MosquitoRiskIconUrl")
	private String mosquitoRiskIconUrl;
	@SerializedName("MosquitoRisk")
	private String mosquitoRisk;
	@SerializedName("MowingCode")
	private int mowingCode;
	@SerializedName("MowingIconUrl")
	private String mowingIconUrl;
	@SerializedName("Mowing")
	private String mowing;
	@SerializedName("OutdoorConcertCode")
	private int outdoorConcertCode;
	@SerializedName("OutdoorConcertIconUrl")
	private String outdoorConcertIconUrl;
	@SerializedName("OutdoorConcert")
	private String outdoorConcert;
	@SerializedName("OutdoorEventCode")
	private int outdoorEventCode;
	@SerializedName("OutdoorEventIconUrl")
	private String outdoorEventIconUrl;
	@SerializedName("OutdoorEvent")
	private String outdoorEvent;
	@SerializedName("OutdoorSportCode")
	private int outdoorSportCode;
	@SerializedName("OutdoorSportIconUrl")
	private String outdoorSportIconUrl;
	@SerializedName("OutdoorSport")
	private String outdoorSport;
	@SerializedName("PicnicCode")
	private int picnicCode;
	@SerializedName("PicnicIconUrl")
	private String picnicIconUrl;
	@SerializedName("Picnic")
	private String picnic;
	/**
	 * The Java name follows the key. Renaming the field is harmless, but the SerializedName string
	 * must stay as the service sends it.
	 */
	@SerializedName("RedneckBurningCode")
	private int redneckBurningCode;
	@SerializedName("RedneckBurningIconUrl")
	private String redneckBurningIconUrl;
	@SerializedName("RedneckBurning")
	private String redneckBurning;
	@SerializedName("SinusitisRiskCode")
	private int sinusitisRiskCode;
	@SerializedName("SinusitisRiskIconUrl")
	private String sinusitisRiskIconUrl;
	@SerializedName("SinusitisRisk")
	private String sinusitisRisk;
	@SerializedName("SkiingCode")
	private int skiingCode;
	@SerializedName("SkiingIconUrl")
	private String skiingIconUrl;
	@SerializedName("Skiing")
	private String skiing;
	@SerializedName("SkyWatchingCode")
	private int skyWatchingCode;
	@SerializedName("SkyWatchingIconUrl")
	private String skyWatchingIconUrl;
	@SerializedName("SkyWatching")
	private String skyWatching;
	@SerializedName("StrongColdRiskCode")
	private int strongColdRiskCode;
	@SerializedName("StrongColdRiskIconUrl")
	private String strongColdRiskIconUrl;
	@SerializedName("StrongColdRisk")
	private String strongColdRisk;
	@SerializedName("SurfingCode")
	private int surfingCode;
	@SerializedName("SurfingIconUrl")
	private String surfingIconUrl;
	@SerializedName("Surfing")
	private String surfing;
	@SerializedName("SwimmingCode")
	private int swimmingCode;
	@SerializedName("SwimmingIconUrl")
	private String swimmingIconUrl;
	@SerializedName("Swimming")
	private String swimming;
	@SerializedName("WalkingRunningCode")
	private int walkingRunningCode;
	@SerializedName("WalkingRunningIconUrl")
	private String walkingRunningIconUrl;
	@SerializedName("WalkingRunning")
	private String walkingRunning;
	@SerializedName("WindowCleaningCode")
	private int windowCleaningCode;
	@SerializedName("WindowCleaningIconUrl")
	private String windowCleaningIconUrl;
	@SerializedName("WindowCleaning")
	private String windowCleaning;
	/**
	 * The key is WindSurfing with a capital S, unlike Surfing. Gson matches keys case-sensitively,
	 * so the string must keep that casing.
	 */
	@SerializedName("WindSurfingCode")
	private int windSurfingCode;
	@SerializedName("WindSurfingIconUrl")
	private String windSurfingIconUrl;
	@SerializedName("WindSurfing")
	private String windSurfing;

	/**
	 * Named isAvailable rather than getIsAvailable. It reports only the service's flag and says
	 * nothing about whether the index fields were filled.
	 */
	public boolean isAvailable() {
		return isAvailable;
	}

	/**
	 * Returns the number as parsed. A fractional or out-of-range value in the JSON makes the whole
	 * Gson parse fail instead of being rounded.
	 */
	public int getAsthmaRiskCode() {
		return asthmaRiskCode;
	}

	/**
	 * Null when the service sent no icon, so anything that loads it must allow for that.
	 */
	public String getAsthmaRiskIconUrl() {
		return asthmaRiskIconUrl;
	}

	/**
	 * The text is kept exactly as sent, with no trimming or formatting.
	 */
	public String getAsthmaRisk() {
		return asthmaRisk;
	}

	public int getBarbecueCode() {
		return barbecueCode;
	}

	public String getBarbecueIconUrl() {
		return barbecueIconUrl;
	}

	public String getBarbecue() {
		return barbecue;
	}

	public int getCarWashingCode() {
		return carWashingCode;
	}

	public String getCarWashingIconUrl() {
		return carWashingIconUrl;
	}

	public String getCarWashing() {
		return carWashing;
	}

	public int getColdRiskCode() {
		return coldRiskCode;
	}

	public String getColdRiskIconUrl() {
		return coldRiskIconUrl;
	}

	public String getColdRisk() {
		return coldRisk;
	}

	public int getCyclingCode() {
		return cyclingCode;
	}

	public String getCyclingIconUrl() {
		return cyclingIconUrl;
	}

	public String getCycling() {
		return cycling;
	}

	public int getDogWalkingCode() {
		return dogWalkingCode;
	}

	public String getDogWalkingIconUrl() {
		return dogWalkingIconUrl;
	}

	public String getDogWalking() {
		return dogWalking;
	}

	public int getDrowningRiskCode() {
		return drowningRiskCode;
	}

	public String getDrowningRiskIconUrl() {
		return drowningRiskIconUrl;
	}

	public String getDrowningRisk() {
		return drowningRisk;
	}

	public int getFatigueRiskCode() {
		return fatigueRiskCode;
	}

	public String getFatigueRiskIconUrl() {
		return fatigueRiskIconUrl;
	}

	public String getFatigueRisk() {
		return fatigueRisk;
	}

	public int getFluRiskCode() {
		return fluRiskCode;
	}

	public String getFluRiskIconUrl() {
		return fluRiskIconUrl;
	}

	public String getFluRisk() {
		return fluRisk;
	}

	public int getGrassGrowingCode() {
		return grassGrowingCode;
	}

	public String getGrassGrowingIconUrl() {
		return grassGrowingIconUrl;
	}

	public String getGrassGrowing() {
		return grassGrowing;
	}

	public int getHairCurlingCode() {
		return hairCurlingCode;
	}

	public String getHairCurlingIconUrl() {
		return hairCurlingIconUrl;
	}

	public String getHairCurling() {
		return hairCurling;
	}

	public int getKitingCode() {
		return kitingCode;
	}

	public String getKitingIconUrl() {
		return kitingIconUrl;
	}

	public String getKiting() {
		return kiting;
	}

	public int getMigraineRiskCode() {
		return migraineRiskCode;
	}

	public String getMigraineRiskIconUrl() {
		return migraineRiskIconUrl;
	}

	public String getMigraineRisk() {
		return migraineRisk;
	}

	public int getMosquitoRiskCode() {
		return mosquitoRiskCode;
	}

	public String getMosquitoRiskIconUrl() {
		return mosquitoRiskIconUrl;
	}

	public String getMosquitoRisk() {
		return mosquitoRisk;
	}

	public int getMowingCode() {
		return mowingCode;
	}

	public String getMowingIconUrl() {
		return mowingIconUrl;
	}

	public String getMowing() {
		return mowing;
	}

	public int getOutdoorConcertCode() {
		return outdoorConcertCode;
	}

	public String getOutdoorConcertIconUrl() {
		return outdoorConcertIconUrl;
	}

	public String getOutdoorConcert() {
		return outdoorConcert;
	}

	public int getOutdoorEventCode() {
		return outdoorEventCode;
	}

	public String getOutdoorEventIconUrl() {
		return outdoorEventIconUrl;
	}

	public String getOutdoorEvent() {
		return outdoorEvent;
	}

	public int getOutdoorSportCode() {
		return outdoorSportCode;
	}

	public String getOutdoorSportIconUrl() {
		return outdoorSportIconUrl;
	}

	public String getOutdoorSport() {
		return outdoorSport;
	}

	public int getPicnicCode() {
		return picnicCode;
	}

	public String getPicnicIconUrl() {
		return picnicIconUrl;
	}

	public String getPicnic() {
		return picnic;
	}

	public int getRedneckBurningCode() {
		return redneckBurningCode;
	}

	public String getRedneckBurningIconUrl() {
		return redneckBurningIconUrl;
	}

	public String getRedneckBurning() {
		return redneckBurning;
	}

	public int getSinusitisRiskCode() {
		return sinusitisRiskCode;
	}

	public String getSinusitisRiskIconUrl() {
		return sinusitisRiskIconUrl;
	}

	public String getSinusitisRisk() {
		return sinusitisRisk;
	}

	public int getSkiingCode() {
		return skiingCode;
	}

	public String getSkiingIconUrl() {
		return skiingIconUrl;
	}

	public String getSkiing() {
		return skiing;
	}

	public int getSkyWatchingCode() {
		return skyWatchingCode;
	}

	public String getSkyWatchingIconUrl() {
		return skyWatchingIconUrl;
	}

	public String getSkyWatching() {
		return skyWatching;
	}

	public int getStrongColdRiskCode() {
		return strongColdRiskCode;
	}

	public String getStrongColdRiskIconUrl() {
		return strongColdRiskIconUrl;
	}

	public String getStrongColdRisk() {
		return strongColdRisk;
	}

	public int getSurfingCode() {
		return surfingCode;
	}

	public String getSurfingIconUrl() {
		return surfingIconUrl;
	}

	public String getSurfing() {
		return surfing;
	}

	public int getSwimmingCode() {
		return swimmingCode;
	}

	public String getSwimmingIconUrl() {
		return swimmingIconUrl;
	}

	public String getSwimming() {
		return swimming;
	}

	/**
	 * WalkingRunning is a single index under one key set, not two separate indices.
	 */
	public int getWalkingRunningCode() {
		return walkingRunningCode;
	}

	public String getWalkingRunningIconUrl() {
		return walkingRunningIconUrl;
	}

	public String getWalkingRunning() {
		return walkingRunning;
	}

	public int getWindowCleaningCode() {
		return windowCleaningCode;
	}

	public String getWindowCleaningIconUrl() {
		return windowCleaningIconUrl;
	}

	public String getWindowCleaning() {
		return windowCleaning;
	}

	public int getWindSurfingCode() {
		return windSurfingCode;
	}

	public String getWindSurfingIconUrl() {
		return windSurfingIconUrl;
	}

	/**
	 * The getters follow the field order, three per index, ending with this one; a new index needs
	 * its getters as well as its fields.
	 */
	public String getWindSurfing() {
		return windSurfing;
	}
}
