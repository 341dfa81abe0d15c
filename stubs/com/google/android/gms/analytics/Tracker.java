// Stand-in for the analytics SDK's tracker, which can't be had here: its service is not served.
// Each hit is logged (tag "GoogleAnalytics") with the tracker id, the current screen name and the
// hit's fields, e.g. "UA-1 hit screen=Home {type=screenview}".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private static final String TAG = "GoogleAnalytics";

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, trackingId + " hit screen=" + screenName + " " + hit);
    }
}
