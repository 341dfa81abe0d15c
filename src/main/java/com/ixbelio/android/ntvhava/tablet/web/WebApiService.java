/*
 * Builds a fixed news URL and queues a Volley request for its JSON, handing the parsed object or
 * the error to the caller's listeners.
 */
package com.ixbelio.android.ntvhava.tablet.web;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * WEB API Service
 *
 */
public class WebApiService {

    /**
     * Returns before the request completes; the result reaches listener or errorListener later.
     */
    public static void requestNews(final Context context, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        // Every piece is constant, so each call requests the same URL and query.
        final StringBuilder newsApiUrl = new StringBuilder();
        newsApiUrl.append("http://api.forecast.example/json").append("/");
        newsApiUrl.append("mobile-news").append("?");
        newsApiUrl.append("city_code").append("=");
        newsApiUrl.append("0");

        // A null request body makes Volley send a GET.
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
            newsApiUrl.toString(), null, listener, errorListener);

        // Get singleton instance of WebRequestManager and add to the request queue.
        WebRequestManager.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

}
