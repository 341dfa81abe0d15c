// Stand-in for the maps SDK's coordinate, which can't be had here: the maps SDK needs Google Play
// services. A plain pair of degrees.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
