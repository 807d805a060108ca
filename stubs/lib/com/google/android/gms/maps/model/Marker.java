// Stand-in for Maps' marker (com.google.android.gms.maps.model.Marker).
package com.google.android.gms.maps.model;

/**
 * A marker added to the map; there are no map tiles to draw it on here.
 */
public final class Marker {
}
