// Stand-in for Google Analytics' tracker (com.google.android.gms.analytics.Tracker).
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs each hit instead of sending it. A hit carries the tracking
 * id ("&tid") and the screen name last set ("&cd").
 */
public class Tracker {
    private static final String TAG = "GoogleAnalytics";

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String name) {
        screenName = name;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", trackingId);
        if (screenName != null) hit.put("&cd", screenName);
        Log.i(TAG, "hit " + hit);
    }
}
