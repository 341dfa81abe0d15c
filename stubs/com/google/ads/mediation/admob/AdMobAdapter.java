// Stand-in for the ad mediation adapter, which can't be had here: it belongs to an ad service.
// The app only names this class as the key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
