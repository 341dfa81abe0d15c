/*
 * Reports whether the device has a usable network, using the system ConnectivityManager.
 */
package com.ixbelio.android.ntvhava.tablet.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class Core {


	public Core() {
	}

	public void MakeInternetToastText(Context con) {
	}




	public boolean checkInternetConnection(Context con) {

		ConnectivityManager conMgr = (ConnectivityManager) con
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// When there is no active network the call gives null, which counts as offline. A
		// connection that is still being set up counts as online.
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}

	}

}
