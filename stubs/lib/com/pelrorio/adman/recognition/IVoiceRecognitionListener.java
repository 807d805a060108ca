// Stand-in for the ad SDK's voice recogniser callbacks (com.pelrorio.adman.recognition.IVoiceRecognitionListener).
package com.pelrorio.adman.recognition;

public interface IVoiceRecognitionListener {
    void onRecordingStarted();

    void onTranscriptionUpdate(String text);

    void onResponse(String action, String value);

    void onRecordingStopped();

    void onAbort();

    void onError(Throwable error);
}
