/*
 * Holds the name used for the app's shared preferences file.
 */
package com.ixbelio.android.ntvhava.tablet.utils;

public class Constants {
	public static String SHARED_PREF_NAME = "ntvhava";
}
