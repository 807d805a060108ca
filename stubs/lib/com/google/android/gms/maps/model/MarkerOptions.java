// Stand-in for Maps' marker options (com.google.android.gms.maps.model.MarkerOptions).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    /** Nothing draws a marker here, so its place is not kept. */
    public MarkerOptions position(LatLng value) {
        return this;
    }
}
