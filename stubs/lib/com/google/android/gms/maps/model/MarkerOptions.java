// Stand-in for Maps' marker options (com.google.android.gms.maps.model.MarkerOptions).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng value) {
        position = value;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
