// Stand-in for Maps' map view (com.google.android.gms.maps.MapView).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * An empty view holding one GoogleMap; its camera survives onSaveInstanceState / onCreate.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("camera_lat")) {
            map.moveCamera(new CameraUpdate(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble("camera_lat"), savedInstanceState.getDouble("camera_lng")),
                    savedInstanceState.getFloat("camera_zoom"))));
        }
    }

    /**
     * Hands the map to the callback on the main thread, after this call returns.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // The real view rejects a call off the main thread; this one posts from any thread.
        handler.post(() -> callback.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing here, while the real view passes each one on to its map.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble("camera_lat", camera.target.latitude);
        outState.putDouble("camera_lng", camera.target.longitude);
        outState.putFloat("camera_zoom", camera.zoom);
    }
}
