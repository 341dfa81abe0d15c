// Stand-in for the Crashlytics kit, which can't be had here: its service is not served. The app
// only creates one and hands it to Fabric.with.
package com.crashlytics.android;

public class Crashlytics {

    public Crashlytics() {
    }
}
