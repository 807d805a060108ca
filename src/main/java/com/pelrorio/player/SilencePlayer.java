/*
 * Stands in for audio with a timer that plays nothing. A java.util.Timer adds period to position
 * on each tick and reports progress until position reaches duration, then stops and calls the
 * complete listener. A background thread started by the constructor moves the state through
 * PREPARE to READY and plays if autoplay is set. Every state change goes through changeState,
 * which notifies only when the state differs. The volume, dispatch and media player accessors do
 * nothing.
 */
package com.pelrorio.player;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class SilencePlayer implements IAudioPlayer {
    private static final String TAG = "Adman." + SilencePlayer.class.getSimpleName();
    State state;

    Timer timer;
    TimerTask timerTask;
    private long duration;
    private long position;
    /**
     * Tick interval and step added to position; it must be positive and below duration, or play()
     * moves to ERROR.
     */
    private long period = 500;

    private boolean autoplay;
    private StateListener stateListener;
    private ProgressListener progressListener;
    private CompleteListener completeListener;

    public SilencePlayer(long duration, boolean autoplay) {
        this(duration, autoplay, null, null, null);
    }

    public void setStateListener(StateListener value) {
        stateListener = value;
    }

    public void setProgressListener(ProgressListener value) {
        progressListener = value;
    }

    public void setCompleteListener(CompleteListener value) {
        completeListener = value;
    }

    public SilencePlayer(long duration, boolean autoplay, StateListener stateListener, ProgressListener progressListener, CompleteListener completeListener) {
        this.autoplay = autoplay;
        this.state = null;
        this.duration = duration;
        this.position = 0;

        this.stateListener = stateListener;
        this.progressListener = progressListener;
        this.completeListener = completeListener;

        // The state stays null until this thread reaches READY, so a play() made right after
        // construction is ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initScheduler();
            }
        }).start();
    }

    public void setDispatchEnabled(boolean enabled) {
    }

    public boolean isDispatchEnabled() {
        return false;
    }

    public State getState() {
        return state;
    }

    public int getPosition()
    {
        return (int)position;
    }

    public int getDuration() {
        return (int)duration;
    }

    public void play() {
        Log.d(TAG, "play, state: " + state);
        // Plays only from PAUSED or READY; if startScheduler sets ERROR, PLAYING is not entered.
        if (state == State.PAUSED || state == State.READY) {
            startScheduler();
            if (state != State.ERROR) changeState(State.PLAYING);
        }
    }

    public void pause() {
        if (state == State.PLAYING) {
            stopScheduler();
            changeState(State.PAUSED);
        }
    }

    public void resume() {
        play();
    }

    public void rewind() {
        if (state == State.PLAYING || state == State.PAUSED) {
            // Only the counter is reset; the running timer task goes on from zero on its next
            // tick.
            this.position = 0;
        }
    }

    public void stop() {
        if (state == State.PLAYING || state == State.PAUSED) {
            stopScheduler();
            changeState(State.STOPPED);
        }
    }

    @Override
    public void complete() {
        // Also runs on the timer thread when position reaches duration, so the completion listener
        // is called on that thread.
        stopScheduler();
        onCompletion();
    }

    public void dispose() {
        stateListener = null;
        progressListener = null;
        completeListener = null;
        // Listeners are cleared first, so this stop() and later state changes notify no one.
        stop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected void onChangeState(State oldState, State newState) {
    }

    protected void changeState(State value) {
        Log.d(TAG,"changeState: " + value);
        // Setting the same state again is not reported; onChangeState sees the old and new states
        // before the field changes.
        if (state != value) {
            onChangeState(state, value);
            this.state = value;
            if (stateListener != null) stateListener.onStateChange(state);
        }
    }

    private boolean checkValidParameter() {
        // With duration 3000 and period 500 this passes; duration 400 or 500 fails because period
        // must be strictly smaller.
        return (duration > 0 && period > 0 && period < duration);
    }

    protected void onChangeProgress(int position, int duration) {
        if (progressListener != null) progressListener.onProgressChange(position, duration);
    }

    public void onCompletion() {
        changeState(State.STOPPED);
        if (completeListener != null) completeListener.onComplete();
    }

    public MediaPlayer getMediaPlayer() {
        return null;
    }

    public float getVolume() {
        return 0.0f;
    }

    public void setVolume(float volume) {
    }

    // scheduler
    private void initScheduler() {
        changeState(State.PREPARE);
        timer = new Timer();

        changeState(State.READY);
        if (autoplay) play();
    }

    private void startScheduler() {
        if (!checkValidParameter()) {
            Log.w(TAG, "duration: " + duration + "; period: " + period);
            changeState(State.ERROR);
            return;
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // With duration 1200 and period 500, ticks report 500, 1000 and 1500, and the next
                // tick sees 1500 ≥ 1200 and completes, so the reported position can overshoot
                // duration.
                if (position >= duration) {
                    complete();
                } else {
                    position += period;
                    onChangeProgress(getPosition(), getDuration());
                }
            }
        };
        // A zero delay runs the first tick at once, moving position to period straight away.
        timer.scheduleAtFixedRate(timerTask, 0, period);
    }

    private void stopScheduler() {
        // Cancelling the task stops only its future runs, and the timer stays available for the
        // next startScheduler.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

}
