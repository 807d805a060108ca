// Stand-in for the Sensory SDK's audio streams (com.sensory.speech.snsr.SnsrStream).
package com.sensory.speech.snsr;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A source of 16-bit mono PCM. The audio device gives silence at the real rate of 16000 samples
 * per second, since there is no microphone here.
 */
public class SnsrStream {
    static final int SAMPLE_RATE = 16000;

    private final InputStream in;
    private final boolean device;
    private volatile boolean released;

    SnsrStream(InputStream in, boolean device) {
        this.in = in;
        this.device = device;
    }

    public static SnsrStream fromAudioDevice() {
        return new SnsrStream(null, true);
    }

    public static SnsrStream fromFileName(String path, String mode) throws IOException {
        if (!mode.startsWith("r")) throw new IOException("mode not supported: " + mode);
        return new SnsrStream(new FileInputStream(path), false);
    }

    static SnsrStream fromBytes(byte[] bytes) {
        return new SnsrStream(new ByteArrayInputStream(bytes), false);
    }

    /**
     * Fills buffer and returns the number of bytes read, 0 at the end of the stream.
     */
    public long read(byte[] buffer) throws IOException {
        if (released) return 0;
        if (device) {
            Arrays.fill(buffer, (byte) 0);
            try {
                Thread.sleep(buffer.length * 1000L / (SAMPLE_RATE * 2));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 0;
            }
            return buffer.length;
        }
        int n = in.read(buffer);
        return n < 0 ? 0 : n;
    }

    public void release() {
        released = true;
        try {
            if (in != null) in.close();
        } catch (IOException ignored) {
        }
    }
}
