// Stand-in for the maps SDK's ready callback, which can't be had here: the maps SDK needs Google
// Play services.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
