/*
 * Keeps a single, lazily created Volley queue for the process, and every request added goes into
 * it. getInstance is synchronized so that two first calls cannot build two queues.
 */
package com.ixbelio.android.ntvhava.tablet.web;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the app.
 */
public class WebRequestManager {
    private static WebRequestManager instance;
    private final RequestQueue requestQueue;

    private WebRequestManager(Context context) {
        // Uses the application context, so the statically held queue does not keep an activity
        // after that activity ends.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized WebRequestManager getInstance(Context context) {
        if (instance == null)
            instance = new WebRequestManager(context);
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
