// Stand-in for the ad SDK's player interface (com.pelrorio.player.IAudioPlayer).
package com.pelrorio.player;

public interface IAudioPlayer {
    enum State {
        PREPARE, READY, PLAYING, PAUSED, STOPPED, ERROR
    }

    interface StateListener {
        void onStateChange(State state);
    }

    interface ProgressListener {
        void onProgressChange(int position, int duration);
    }

    interface CompleteListener {
        void onComplete();
    }

    void complete();

    State getState();

    int getPosition();

    int getDuration();
}
