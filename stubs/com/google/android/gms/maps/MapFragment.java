// Stand-in for the maps SDK's fragment, which can't be had here: the maps SDK needs Google Play
// services. Its view is a TextView showing the camera's centre and zoom, and getMapAsync hands
// the callback its map on the main looper, as the SDK does once the map is ready.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {

    private static final String TAG = "Maps";

    private final GoogleMap map = new GoogleMap(this);
    private TextView cameraText;

    public MapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cameraText = new TextView(inflater.getContext());
        cameraText.setGravity(Gravity.CENTER);
        cameraText.setText(map.describeCamera());
        return cameraText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cameraText = null;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "map ready");
                callback.onMapReady(map);
            }
        });
    }

    void showCamera(String text) {
        if (cameraText != null) {
            cameraText.setText(text);
        }
    }
}
