/*
 * Offers a static lookup of data by URL, but getData returns null for any input.
 */
package com.ixbelio.android.ntvhava.tablet.utils;

public class Cacher {


	public static Object getData(String url) {
		return null;
	}



}
