/*
 * Holds one advert record that Gson fills from JSON using the key named in each SerializedName
 * annotation. Each platform has its own image and link URL pair, and a separate group of three
 * fields carries the lifestyle image, text and description. Every field is public and also has a
 * getter and setter, so callers can use either form. No checks are made: any string field stays
 * null when its key is missing, and the flag stays false.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

public class Adverts {
	/**
	 * A primitive boolean, so a missing or absent key leaves it false rather than null.
	 */
	@SerializedName("IsAvailable")
	public boolean isAvailable;
	/**
	 * From here on, each image field is paired with the link URL field below it, one pair per
	 * platform: iPhone, iPad, web, Android phone and Android tablet.
	 */
	@SerializedName("IPhoneImage")
	public String iPhoneImage;
	@SerializedName("IPhoneLinkUrl")
	public String iPhoneLinkUrl;
	@SerializedName("IPadImage")
	public String iPadImage;
	@SerializedName("IPadLinkUrl")
	public String iPadLinkUrl;
	@SerializedName("WebImage")
	public String webImage;
	@SerializedName("WebLinkUrl")
	public String webLinkUrl;
	@SerializedName("AndroidPhoneImage")
	public String androidPhoneImage;
	@SerializedName("AndroidPhoneLinkUrl")
	public String androidPhoneLinkUrl;
	@SerializedName("AndroidTabletImage")
	public String androidTabletImage;
	@SerializedName("AndroidTabletLinkUrl")
	public String androidTabletLinkUrl;

	/**
	 * The three lifestyle fields are independent of the platform pairs and of each other; any one
	 * of them can be null on its own.
	 */
	@SerializedName("LifeStyleImage")
	public String lifeStyleImage;
	@SerializedName("LifeStyleText")
	public String lifeStyleText;

	@SerializedName("LifeStyleDescription")
	public String lifeStyleDescription;

	/**
	 * Field and method share the name isAvailable, which Java allows because fields and methods
	 * are looked up separately.
	 */
	public boolean isAvailable() {
		return isAvailable;
	}

	/**
	 * The setter drops the "is" prefix, so the pair follows the usual boolean bean naming of
	 * isAvailable and setAvailable.
	 */
	public void setAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	public String getiPhoneImage() {
		return iPhoneImage;
	}

	public void setiPhoneImage(String iPhoneImage) {
		this.iPhoneImage = iPhoneImage;
	}

	public String getiPhoneLinkUrl() {
		return iPhoneLinkUrl;
	}

	public void setiPhoneLinkUrl(String iPhoneLinkUrl) {
		this.iPhoneLinkUrl = iPhoneLinkUrl;
	}

	public String getiPadImage() {
		return iPadImage;
	}

	public void setiPadImage(String iPadImage) {
		this.iPadImage = iPadImage;
	}

	public String getiPadLinkUrl() {
		return iPadLinkUrl;
	}

	public void setiPadLinkUrl(String iPadLinkUrl) {
		this.iPadLinkUrl = iPadLinkUrl;
	}

	public String getWebImage() {
		return webImage;
	}

	public void setWebImage(String webImage) {
		this.webImage = webImage;
	}

	public String getWebLinkUrl() {
		return webLinkUrl;
	}

	public void setWebLinkUrl(String webLinkUrl) {
		this.webLinkUrl = webLinkUrl;
	}

	public String getAndroidPhoneImage() {
		return androidPhoneImage;
	}

	public void setAndroidPhoneImage(String androidPhoneImage) {
		this.androidPhoneImage = androidPhoneImage;
	}

	public String getAndroidPhoneLinkUrl() {
		return androidPhoneLinkUrl;
	}

	public void setAndroidPhoneLinkUrl(String androidPhoneLinkUrl) {
		this.androidPhoneLinkUrl = androidPhoneLinkUrl;
	}

	public String getAndroidTabletImage() {
		return androidTabletImage;
	}

	public void setAndroidTabletImage(String androidTabletImage) {
		this.androidTabletImage = androidTabletImage;
	}

	public String getAndroidTabletLinkUrl() {
		return androidTabletLinkUrl;
	}

	public void setAndroidTabletLinkUrl(String androidTabletLinkUrl) {
		this.androidTabletLinkUrl = androidTabletLinkUrl;
	}

	/**
	 * The lifestyle accessors come in a different order from their fields, description first.
	 */
	public String getLifeStyleDescription() {
		return lifeStyleDescription;
	}

	public void setLifeStyleDescription(String lifeStyleDescription) {
		this.lifeStyleDescription = lifeStyleDescription;
	}

	public String getLifeStyleImage() {
		return lifeStyleImage;
	}

	public void setLifeStyleImage(String lifeStyleImage) {
		this.lifeStyleImage = lifeStyleImage;
	}

	public String getLifeStyleText() {
		return lifeStyleText;
	}

	public void setLifeStyleText(String lifeStyleText) {
		this.lifeStyleText = lifeStyleText;
	}

}
