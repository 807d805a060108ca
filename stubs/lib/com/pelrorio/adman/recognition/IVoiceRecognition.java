// Stand-in for the ad SDK's voice recogniser interface (com.pelrorio.adman.recognition.IVoiceRecognition).
package com.pelrorio.adman.recognition;

import android.os.Bundle;

import java.io.InputStream;

public interface IVoiceRecognition {
    void setListener(IVoiceRecognitionListener listener);

    void start();

    void stop(boolean abort);

    void setParameters(Bundle parameters);

    InputStream getStreamAudio();

    void setStreamAudio(InputStream streamAudio);
}
