/*
 * Wraps a phrase-spotting hub as an IVoiceRecognition. start() posts work to the main thread,
 * which builds a PhraseSpotHub from the current response time, language and registered models and
 * then starts it. stop() detaches the hub at once and stops it later on the main thread. An inner
 * listener turns hub callbacks into listener calls, each posted to the main looper, and keeps the
 * last transcription and captured audio for getStreamAudio(). The hub field, startRequested and
 * the listener flags are shared by these paths.
 */
package com.pelrorio.embedded.recognition;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelrorio.adman.recognition.IVoiceRecognition;
import com.pelrorio.adman.recognition.IVoiceRecognitionListener;
import com.pelrorio.embedded.core.LanguageCode;
import com.pelrorio.embedded.core.PhraseSpot;
import com.pelrorio.embedded.core.PhraseSpotHub;
import com.sensory.speech.snsr.Snsr;
import com.sensory.speech.snsr.SnsrRC;
import com.sensory.speech.snsr.SnsrSession;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class VoiceRecognitionEmbedded  implements IVoiceRecognition
{
    private static final String TAG = VoiceRecognitionEmbedded.class.getSimpleName();

    private Integer responseTime;
    private LanguageCode languageCode;
    private PhraseSpotHub mPhraseSpot;
    /**
     * Holds one model string per language; a second addModel for the same language replaces the
     * earlier model.
     */
    Map<LanguageCode, String> voiceModels = new HashMap<LanguageCode, String>();
    private IVoiceRecognitionListener listener;
    private PhraseSpotEventListener phraseSpotEventListener;
    // Set by start() and cleared by stop(), so a stop() before the posted start runs cancels it.
    private boolean startRequested;

    private final Integer DEFAULT_RESPONSE_TIME = 1;

    Handler mainHandler;

    /**
     * Snsr is initialized with the context before any hub exists, and the handler is bound to the
     * main looper so every posted callback runs on the UI thread.
     */
    public VoiceRecognitionEmbedded(Context ctx) {
        Snsr.init(ctx);
        phraseSpotEventListener = new PhraseSpotEventListener();
        responseTime = DEFAULT_RESPONSE_TIME;

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public void setListener(final IVoiceRecognitionListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        Log.d(TAG, "start, mPhraseSpot: " + (mPhraseSpot == null));
        // Drops audio from the previous session, so getStreamAudio() returns null until a new
        // result arrives.
        baAudio = null;
        startRequested = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!startRequested) return;
                // The hub gets one less than the configured response time when it is above 1, so 5
                // becomes 4, while 1 or 0 passes through unchanged.
                startDetectPhrase(responseTime > 1 ? responseTime - 1 : responseTime);
            }
        });
    }

    @Override
    public void stop(final boolean abort) {
        Log.d(TAG, "stop");
        startRequested = false;
        // mPhraseSpot is cleared right away, not in the posted task, so a following start() can
        // build a new hub and onResult drops late results while the old hub is stopped on the main
        // thread.
        if (mPhraseSpot != null) {
            final PhraseSpotHub phraseSpot = mPhraseSpot;
            mPhraseSpot = null;

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    stopDetectPhrase(phraseSpot, abort);
                }
            });
        }
    }

    @Override
    public void setParameters(Bundle parameters) {
        if (parameters == null) return;

        // A missing key keeps the current response time; a missing code, or one for which fromCode
        // returns null, keeps the current language.
        responseTime = parameters.getInt("adman.vast.ResponseTime", responseTime);
        String code = parameters.getString("adman.vast.ResponseLanguage");
        LanguageCode language = (code != null) ? LanguageCode.fromCode(code) : null;
        if (language != null) languageCode = language;
    }

    public void setResponseTime(Integer responseTime) {
        this.responseTime = responseTime;
    }

    public Integer getResponseTime() {
        return responseTime;
    }

    public void addModel(String voiceModel, LanguageCode code) {
        // The first added model's language becomes the default only when no language was set.
        if (languageCode == null) languageCode = code;
        voiceModels.put(code, voiceModel);
    }

    public LanguageCode getLanguage() {
        return languageCode;
    }

    public void setLanguage(LanguageCode value) {
        this.languageCode = value;
    }

    /**
     * Returns early while a hub exists, so a second start() without stop() leaves the running hub
     * in place.
     */
    private void startDetectPhrase(double responseTime) {
        if (mPhraseSpot != null) return;
        mPhraseSpot = new PhraseSpotHub(responseTime);
        mPhraseSpot.setEventListener(phraseSpotEventListener);
        mPhraseSpot.setLanguage(languageCode);
        mPhraseSpot.addModels(voiceModels);
        try {
            mPhraseSpot.start();

        } catch (Exception e) {
            Log.e(TAG, "startDetectPhrase ", e);
            if (listener != null) listener.onError(e);
            // The failed hub is dropped, so a later start() builds a new one.
            mPhraseSpot = null;
        }
    }

    private void stopDetectPhrase(PhraseSpotHub phraseSpot, boolean isAbort) {
        Log.d(TAG, "stop detect phrase");
        if (phraseSpot != null) {
            // Resetting isStarting lets the first progress event of the next session report
            // onRecordingStarted again.
            phraseSpotEventListener.isStarting = false;
            phraseSpot.stop();

            if (isAbort) {
                if (listener != null) listener.onAbort();
            } else {
                if (listener != null) listener.onRecordingStopped();
            }
        }
    }

    private ByteArrayOutputStream baAudio;

    @Override
    public InputStream getStreamAudio() {
        // Each call wraps a fresh copy of the bytes, so every returned stream reads from the
        // start.
        return baAudio == null ? null : new ByteArrayInputStream(baAudio.toByteArray());
    }

    @Override
    public void setStreamAudio(InputStream streamAudio) {
    }

    /**
     * Replaces rather than appends, so only the latest audio bytes from the hub are kept.
     */
    private void saveBufferToStream(final byte[] buffer) {
        if (buffer == null) return;

        int count = 0;
        try {
            baAudio = new ByteArrayOutputStream();
            baAudio.write(buffer);
            count = baAudio.size();
        } catch (Exception e) {
            Log.e(TAG, "saveBufferToStream ", e);
        }
        Log.d(TAG, "Audio to buffer, size: " + count);
    }

    /**
     * isStarting marks that onRecordingStarted was sent for this session; isNLUEvent marks that an
     * intent was delivered, which suppresses the fallback response when the session ends.
     */
    class PhraseSpotEventListener implements PhraseSpot.EventListener {
        private final String ActionSilence = "silence";
        private final String ActionUnknown = "unknown";
        private String lastTranscription;

        boolean isStarting = false;
        boolean isNLUEvent = false;

        @Override
        public void onEvent(SnsrSession session, String event, SnsrRC rc) {
            // Only STOP and TIMED_OUT end a session; other return codes are ignored.
            if (rc != SnsrRC.STOP && rc != SnsrRC.TIMED_OUT) return;
            isStarting = false;
            if (isNLUEvent) return;

            // audio silence OR no nlu-event caught
            final String text = (lastTranscription != null && !lastTranscription.isEmpty()) ? lastTranscription : "";

            // With no intent delivered, an empty transcription is reported as "silence" and a
            // non-empty one as "unknown" with that text.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {


                    String action = text.isEmpty() ? ActionSilence : ActionUnknown;
                    if (listener != null) listener.onResponse(action, text);

                }
            });
        }

        @Override
        public void onNLUEvent(SnsrSession session, final String s_name, final String s_value) {
            isNLUEvent = true;

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Intent names are lowercased; a null name is reported as the literal string
                    // "null".
                    String action = (s_name == null) ? "null" : s_name.toLowerCase();
                    if (listener != null) listener.onResponse(action, s_value);
                }
            });
        }

        @Override
        public void onError(SnsrSession session, final String message) {
            isStarting = false;

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // The hub's error message is wrapped in a Throwable because the listener
                        // takes an exception.
                        Throwable exception = new Throwable(message);
                        listener.onError(exception);
                    }
                }
            });
        }

        @Override
        public void onResult(SnsrSession session, final String text) {
            // Null or empty results don't overwrite the last non-empty transcription.
            if (text != null && !text.isEmpty()) lastTranscription = text;
            // After stop() has cleared the hub, results are only logged.
            if (mPhraseSpot == null) {
                Log.d(TAG, "onResult (mPhraseSpot == null), text: " + text);
                return;
            }

            saveBufferToStream(mPhraseSpot.getAudioBytes());

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onTranscriptionUpdate(text);
                }
            });
        }

        @Override
        public void onChangeProgress(SnsrSession session, double position, double duration) {
            // Only the first progress event of a session resets the flags and transcription and
            // reports that recording started.
            if (isStarting) return;
            isNLUEvent = false;
            isStarting = true;
            lastTranscription = "";

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onRecordingStarted();
                }
            });
        }
    }

}
