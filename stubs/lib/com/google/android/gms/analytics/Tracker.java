// Stand-in for Google Analytics' tracker (com.google.android.gms.analytics.Tracker).
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Logs each hit instead of sending it, and keeps the hits for reading. A hit carries the tracking
 * id ("&tid") and the screen name last set ("&cd").
 */
public class Tracker {
    private static final String TAG = "GoogleAnalytics";

    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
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
        synchronized (hits) {
            hits.add(hit);
        }
    }

    /** The hits sent so far, oldest first. */
    public List<Map<String, String>> getSentHits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }
}
