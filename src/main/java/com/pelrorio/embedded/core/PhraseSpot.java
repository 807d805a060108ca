/*
 * Runs a speech recognizer from the snsr library on a background thread that reads live audio from
 * the device, and reports results, NLU slots, progress and errors to an EventListener. start
 * spawns the thread. The thread loads the model into a SnsrSession and registers this object as
 * handler for result and sample-count events, plus NLU slot events outside phrase-spot mode, then
 * blocks in session.run. onEvent runs on that thread. It ends the run by returning STOP once stop
 * has cleared mRunning, or TIMED_OUT when counted samples pass the timeout.
 */
package com.pelrorio.embedded.core;

import android.os.Bundle;
import android.util.Log;

import com.sensory.speech.snsr.SnsrRC;
import com.sensory.speech.snsr.SnsrSession;
import com.sensory.speech.snsr.SnsrStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

public class PhraseSpot implements SnsrSession.Listener {
    /**
     * Bundle keys read by setParameters; a missing key keeps the current value.
     */
    public final static String RESET_TIMEOUT_AFTER_PHRASE = "resetTimeoutAfterPhrase";
    public final static String MODE_PHRASE_SPOT="modePhraseSpot";

    /**
     * Written to the session as audio-stream-size. The result handler copies captured audio only
     * when the session reports this setting above zero.
     */
    public final static int SIZE_AUDIO_BUFF = 64*1024+0x400;

    private final String TAG = PhraseSpot.class.getSimpleName();

    private EventListener eventListener;

    public interface EventListener{
        void onEvent(SnsrSession session, String event, SnsrRC rc);
        void onResult(SnsrSession session, String text);
        void onError(SnsrSession session, String text);
        void onChangeProgress(SnsrSession session, double position, double total);
        void onNLUEvent(SnsrSession session, String slotName, String slotValue);
    }

    // Private members for holding the thread and such.
    private String mModelPath;
    private double mTimeout = 0.0;
    private int mSampleRate;
    private Thread mRecogThread;

    // Testing and debugging.
    private boolean mDebugging = false;
    private String mDebugTemplatePath;
    private String mLogPath;

    private boolean modePhraseSpot = false;
    private boolean resetTimeoutAfterPhrase = false;

    /**
     * These are sample counts, not seconds. mSamples is the latest sample-count, and
     * mSamplesTimeoutBegin is where the timeout window starts.
     */
    private double mSamplesTimeoutBegin = 0;
    private double mSamples = 0;

    public PhraseSpot(String modelPath, double sec) {
        mModelPath = modelPath;
        mTimeout = sec;

        mSamplesTimeoutBegin = 0;
        mSamples = 0;
        mDebugTemplatePath = null;
        mLogPath = null;
        mDebugging = false;
        mRunning = false;
        modePhraseSpot = false;
        resetTimeoutAfterPhrase = false;
    }

    public void setEventListener(EventListener value){
        this.eventListener = value;
    }

    /**
     * Must be called before start to take effect, because doPhraseSpot reads both flags while
     * configuring the session.
     */
    public void setParameters( Bundle values ){
        if (values == null )
            return;

        modePhraseSpot = values.getBoolean(MODE_PHRASE_SPOT,modePhraseSpot);
        resetTimeoutAfterPhrase = values.getBoolean(RESET_TIMEOUT_AFTER_PHRASE,resetTimeoutAfterPhrase);
    }

    private byte[] audioBytes;
    public final byte[] getAudioBytes(){
        return audioBytes;
    }

    private void enableDebugging(String templatePath, String logPath ) {
        mDebugging = true;
        mDebugTemplatePath = templatePath;
        mLogPath = logPath;
    }

    /**
     * Volatile because stop writes it on the caller's thread while onEvent reads it on the
     * recognizer thread.
     */
    private volatile boolean mRunning = false;

    /**
     * Starts the recognizer.
     */
    synchronized public void start() {
        // A second start while the thread is alive does nothing. A new run clears the audio kept
        // from the previous one.
        if ( mRecogThread == null || !mRecogThread.isAlive()) {
            audioBytes = null;
            mRunning = true;
            Log.d(TAG, "Starting recognition thread.");
            mRecogThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    doPhraseSpot();
                }
            });
            mRecogThread.start();
        }
    }

    /**
     * Stops the recognizer.
     */
    synchronized public void stop() {
        // Clearing mRunning does not interrupt session.run. The thread exits only when the next
        // ^sample-count event returns STOP, so join blocks until then. If join is interrupted,
        // mRecogThread is kept.
        if ( mRecogThread != null && mRecogThread.isAlive() ) {
            Log.d(TAG, "Stopping recognition thread.");
            mRunning = false;
            // Wait for the thread to exit.
            try {
                mRecogThread.join();
                mRecogThread = null;
            } catch (InterruptedException ie) {
            }
        }
    }

    /**
     * Does the actual work of spotting.
     *
     * @return a status code
     */
    private SnsrRC doPhraseSpot() {
        Log.d(TAG, "Loading from " + mModelPath + "\n");
        SnsrStream audioInStream = SnsrStream.fromAudioDevice();
        SnsrSession session = new SnsrSession();
        SnsrRC rc;
        boolean error = false;

        try {
            // Load the configuration.
            if (!mDebugging) {
                // In debug mode the template is loaded as the session, and the model file is
                // attached as stream 0. with a debug log file; otherwise the model path is loaded
                // directly.
                session.load(mModelPath);
            } else {
                session.load(mDebugTemplatePath);
                session.setStream("0.", SnsrStream.fromFileName(mModelPath, "r"));
                session.setString("debug-log-file", mLogPath);
            }

            Log.d(TAG, "start, mode: " + modePhraseSpot);
            // Phrase-spot mode requires the model to be a phrasespot task; otherwise the NLU slot
            // handler is added so slots reach onNLUEvent.
            if (modePhraseSpot) {
                session.require("task-type", "phrasespot");
            } else {
                session.setHandler("^nlu-slot", this);
            }

            session.setInt("audio-stream-size", SIZE_AUDIO_BUFF);

            session.setHandler("^result", this);
            // Set up the stream.
            session.setStream("->audio-pcm", audioInStream);

            // The rate is read after loading; the sample-count handler uses it to turn mTimeout
            // seconds into samples.
            mSampleRate = session.getInt("samples-per-second");
            session.setHandler("^sample-count", this);

            // Run the recognizer synchronously. This will be stopped by us through a return
            // rc of STOP or TIMED_OUT
            session.run();
        } catch (IOException e) {
            Log.e(TAG, "Error loading and starting model", e);
            error = true;
        }

        // The final event goes through onEvent directly. stopped is only logged, while
        // error_doPhraseSpot falls to the default branch, which reports it through onError. Both
        // also reach the listener's onEvent.
        String message = error ? "error_doPhraseSpot" : "stopped";
        onEvent(session,message);

        // Cleanup.
        rc = session.rC();
        // Session and audio stream are released after a normal run and after an IOException alike.
        session.release();
        audioInStream.release();

        return rc;
    }

    @Override
    public SnsrRC onEvent(SnsrSession session, String event) {
        SnsrRC rc = SnsrRC.OK;

        // ^sample-count is left out of the log because it fires repeatedly during a run.
        if (!"^sample-count".equals(event)) {
            Log.d(TAG, "SNSR Event: " + event);
        }

        switch (event) {
            case "^result":{
                // With resetTimeoutAfterPhrase, each result restarts the timeout window at the
                // current sample count, so the limit counts from the last phrase rather than from
                // start.
                if ( resetTimeoutAfterPhrase ){
                    mSamplesTimeoutBegin = mSamples;
                }

                String result = session.getString("text");

                int audio_stream_size = session.getInt("audio-stream-size");

                Log.d(TAG, String.format(Locale.US,"result: %s, audioStreamSize: %d", result, audio_stream_size));
                // Audio is copied before onResult, so the listener can read it through
                // getAudioBytes inside that callback.
                if (audio_stream_size>0)
                    audioToOut(session.getStream("audio-stream"));

                if (eventListener != null)
                    eventListener.onResult(session, result);
                break;}
            case "^nlu-slot":{
                String slot_name = session.getString("nlu-slot-name");
                String slot_value = session.getString("nlu-slot-value.");

                Log.d(TAG, String.format(Locale.US,"%s: name %s; value %s", event, slot_name, slot_value));
                if (eventListener != null)
                    eventListener.onNLUEvent(session,slot_name,slot_value);

                break;}
            case "^sample-count":{
                // This check comes first, so a stop request ends the run on the next count without
                // another progress report.
                if (!mRunning){
                    rc = SnsrRC.STOP;
                    break;
                }

                mSamples = session.getDouble("sample-count");
                double samplesTimeoutCurrent = (mSamples - mSamplesTimeoutBegin);
                // Example: a 5 second timeout at 16000 samples per second gives 80000. With the
                // window begun at 32000, the run times out once the count passes 112000. A timeout
                // of 0 turns the check off, but progress is still reported with a total of 0.
                double samplesTimeoutEnd = mTimeout * mSampleRate;

                if (eventListener != null)
                    eventListener.onChangeProgress(session,samplesTimeoutCurrent,samplesTimeoutEnd);

                if (mTimeout != 0.0 && samplesTimeoutCurrent > samplesTimeoutEnd) {
                    Log.d(TAG, "Phrase spot timed out.");
                    rc = SnsrRC.TIMED_OUT;
                }
                break;}
            case "stopped":
                Log.d(TAG, "stopped");
                break;
            default:
                String message = "Failed to implement handler for: " + event;
                Log.e(TAG, message);
                if (eventListener != null)
                    eventListener.onError(session,message);
                break;
        }

        // The listener sees every event together with the code returned to the session, including
        // STOP and TIMED_OUT.
        if (eventListener != null)
            eventListener.onEvent(session,event,rc);

        return rc;
    }

    /**
     * Returns a new array of a followed by b; for example, {1,2} and {3} give {1,2,3}. Neither
     * input is changed.
     */
    public static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * Reads the stream in 1024-byte chunks until read returns 0 or less, then replaces audioBytes
     * with the whole copy. On an exception, audioBytes keeps its previous value.
     */
    private void audioToOut(SnsrStream stream) {
        if (stream == null)
            return;

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte [] bytes = new byte[1024];
            long read;
            while ((read = stream.read(bytes)) > 0) {
                out.write(bytes, 0, (int) read);
            }
            audioBytes = out.toByteArray();
            // toByteArray returns a copy, so resetting the buffer does not touch audioBytes.
            out.reset();
        }catch (Exception ex){
            Log.e(TAG,"Error read audio",ex);
        }
    }
}
