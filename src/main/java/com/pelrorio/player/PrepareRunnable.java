/*
 * Posts a call to prepare() on the given VideoPlayer as a Runnable.
 */
package com.pelrorio.player;

class PrepareRunnable implements Runnable {
    final VideoPlayer videoPlayer;
    PrepareRunnable(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
    @Override
    public void run() {
        videoPlayer.prepare();
    }
}
