/*
 * Wraps a list of PrefCity entries behind a getter and a setter. The list stays null until it is
 * set.
 */
package com.ixbelio.android.ntvhava.tablet.utils;

import java.util.List;

public class PrefCityList {

	private List<PrefCity> prefCityList;

	public List<PrefCity> getPrefCityList() {
		return prefCityList;
	}

	public void setPrefCityList(List<PrefCity> prefCityList) {
		this.prefCityList = prefCityList;
	}
	
}
