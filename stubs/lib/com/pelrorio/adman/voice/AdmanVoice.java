// Stand-in for the ad SDK's voice answer module (com.pelrorio.adman.voice.AdmanVoice).
package com.pelrorio.adman.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pelrorio.adman.recognition.IVoiceRecognitionListener;
import com.pelrorio.core.android.AdmanBroadcastReceiver;
import com.pelrorio.embedded.core.LanguageCode;
import com.pelrorio.embedded.recognition.VoiceRecognitionEmbedded;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Listens for the spoken answer after a voice ad with the on-device recogniser. Its models are
 * files named after their language code under files/snsr/ (e.g. files/snsr/ru.snsr); like the SDK,
 * it brings its own English one: a plain model of the Sensory stand-in's format. Its state goes out as FILTER_VOICE broadcasts whose
 * type is RECORDING_STARTED, RESPONSE (with the action and value) or RECORDING_STOPPED.
 */
public class AdmanVoice implements IVoiceRecognitionListener {
    private static final String TAG = "Adman." + AdmanVoice.class.getSimpleName();

    public static final String RECORDING_STARTED = "recording_started";
    public static final String RESPONSE = "response";
    public static final String RECORDING_STOPPED = "recording_stopped";
    public static final String NAME_ACTION = "action";
    public static final String NAME_VALUE = "value";
    public static final String ACTION_POSITIVE = "positive";
    public static final String ACTION_NEGATIVE = "negative";
    private static final String PLAIN_MODEL = "task-type=nlu\n";

    private final Context context;
    private final VoiceRecognitionEmbedded recognition;
    private Runnable onDone;
    private String answer;
    private boolean recording;

    public AdmanVoice(Context context) {
        this.context = context;
        recognition = new VoiceRecognitionEmbedded(context);
        recognition.setListener(this);
        File plain = new File(context.getFilesDir(), "snsr/" + LanguageCode.ENGLISH.getCode() + ".snsr");
        if (!plain.isFile() && (plain.getParentFile().isDirectory() || plain.getParentFile().mkdirs())) {
            try (FileWriter out = new FileWriter(plain)) {
                out.write(PLAIN_MODEL);
            } catch (IOException e) {
                Log.w(TAG, "model " + plain, e);
            }
        }
        for (LanguageCode code : LanguageCode.values()) {
            File model = new File(context.getFilesDir(), "snsr/" + code.getCode() + ".snsr");
            if (model.isFile()) recognition.addModel(model.getPath(), code);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Listens for up to responseTime seconds; onDone runs on the main thread once listening ends.
     */
    public void start(int responseTime, Runnable onDone) {
        this.onDone = onDone;
        answer = null;
        Bundle parameters = new Bundle();
        parameters.putInt("adman.vast.ResponseTime", responseTime);
        recognition.setParameters(parameters);
        recognition.start();
    }

    /**
     * Takes an answer given otherwise than by voice, e.g. by a button.
     */
    public void answer(String action) {
        onResponse(action, null);
    }

    public void stop() {
        recognition.stop(true);
    }

    @Override
    public void onRecordingStarted() {
        recording = true;
        send(RECORDING_STARTED, null, null);
    }

    @Override
    public void onTranscriptionUpdate(String text) {
        Log.d(TAG, "transcription: " + text);
    }

    @Override
    public void onResponse(String action, String value) {
        // Only the first answer counts; stopping may still report the silence it heard.
        if (onDone == null || answer != null) return;
        answer = action;
        send(RESPONSE, action, value);
        recognition.stop(false);
    }

    @Override
    public void onRecordingStopped() {
        done();
    }

    @Override
    public void onAbort() {
        done();
    }

    @Override
    public void onError(Throwable error) {
        Log.w(TAG, "recognition failed", error);
        recognition.stop(true);
    }

    private void done() {
        recording = false;
        send(RECORDING_STOPPED, answer, null);
        Runnable r = onDone;
        onDone = null;
        if (r != null) r.run();
    }

    private void send(String type, String action, String value) {
        Intent intent = new Intent(AdmanBroadcastReceiver.getActionWithFlavor(context, AdmanBroadcastReceiver.FILTER_VOICE));
        intent.setPackage(context.getPackageName());
        intent.putExtra(AdmanBroadcastReceiver.NAME_TYPE, type);
        intent.putExtra(NAME_ACTION, action);
        intent.putExtra(NAME_VALUE, value);
        intent.putExtra(AdmanBroadcastReceiver.NAME_SENDER, AdmanBroadcastReceiver.MODULE_ADMAN_VOICE);
        context.sendBroadcast(intent);
    }
}
