// Stand-in for the maps SDK's map, which can't be had here: the maps SDK needs Google Play
// services. It draws no map: it keeps the camera's centre and zoom and shows them as text in its
// fragment's view, e.g. "41.0082, 28.9784 (zoom 8.0)".
package com.google.android.gms.maps;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public final class GoogleMap {

    private static final String TAG = "Maps";

    private final MapFragment fragment;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;

    GoogleMap(MapFragment fragment) {
        this.fragment = fragment;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        Log.i(TAG, "moveCamera " + describeCamera());
        fragment.showCamera(describeCamera());
    }

    String describeCamera() {
        return String.format(Locale.US, "%.4f, %.4f (zoom %.1f)", target.latitude, target.longitude, zoom);
    }
}
