/*
 * Sends Google Analytics screen views and events through one tracker that both methods share
 * statically. Whichever method runs first creates the tracker from its context.
 */
package com.ixbelio.android.ntvhava.tablet.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsManager {
	private final static String trackerId = "UA-XXXXXXXX-X";
	private static Tracker tracker;
	public static void sendScreenView(Context context, String viewName){
		if(tracker==null){
			tracker = GoogleAnalytics.getInstance(context).newTracker(trackerId);
		}
		// Holding the lock across setScreenName and send keeps another screen name from being set
		// between them and sent with this hit.
		synchronized (tracker) {
			tracker.setScreenName(viewName);
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}
	public static void sendScreenEvent(Context context, String category, String action, String label){
		if(tracker==null){
			tracker = GoogleAnalytics.getInstance(context).newTracker(trackerId);			
		}
		synchronized (tracker) {
			// Each event is sent with the value 1.
			tracker.send(new HitBuilders.EventBuilder()
			.setCategory(category)
			.setAction(action)
			.setLabel(label)
			.setValue(1)
			.build());
		}
	}
}
