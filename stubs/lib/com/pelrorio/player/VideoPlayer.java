// Stand-in for the ad SDK's video player (com.pelrorio.player.VideoPlayer).
package com.pelrorio.player;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Wraps a MediaPlayer for one media address; prepare() blocks, so PrepareRunnable runs it off the
 * main thread.
 */
public class VideoPlayer {
    private static final String TAG = "Adman." + VideoPlayer.class.getSimpleName();

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final String url;

    public VideoPlayer(String url) {
        this.url = url;
    }

    public void prepare() {
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
        } catch (IOException | IllegalStateException e) {
            Log.w(TAG, "prepare " + url, e);
        }
    }
}
