// Stand-in for the ad SDK's player interface (com.pelrorio.player.IAudioPlayer).
package com.pelrorio.player;

import android.media.MediaPlayer;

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

    void play();

    void pause();

    void resume();

    void rewind();

    void stop();

    void complete();

    void dispose();

    State getState();

    int getPosition();

    int getDuration();

    void setDispatchEnabled(boolean enabled);

    boolean isDispatchEnabled();

    MediaPlayer getMediaPlayer();

    float getVolume();

    void setVolume(float volume);

    void setStateListener(StateListener value);

    void setProgressListener(ProgressListener value);

    void setCompleteListener(CompleteListener value);
}
