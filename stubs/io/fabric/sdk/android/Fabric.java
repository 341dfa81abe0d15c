// Stand-in for the Fabric crash-reporting SDK, which can't be had here: its service is not
// served. It only logs that the app started it, and with which kits.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    /** Starts crash reporting with the given kits, logging their class names. */
    public static Fabric with(Context context, Object... kits) {
        StringBuilder names = new StringBuilder();
        for (Object kit : kits) {
            names.append(' ').append(kit.getClass().getSimpleName());
        }
        Log.i("Fabric", "Fabric started:" + names);
        return new Fabric();
    }
}
