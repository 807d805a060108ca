// Stand-in for the Sensory SDK's recognition session (com.sensory.speech.snsr.SnsrSession).
package com.sensory.speech.snsr;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A session over a model file. There is no recogniser here: the model file holds only settings
 * ("key=value" lines, e.g. task-type=phrasespot), and run() feeds the "->audio-pcm" stream
 * through in 100 ms chunks, keeping the last "audio-stream-size" bytes as "audio-stream" and
 * calling the "^sample-count" handler until it returns a code other than OK or the stream ends.
 * No "^result" or "^nlu-slot" event is ever raised.
 */
public class SnsrSession {
    public interface Listener {
        SnsrRC onEvent(SnsrSession s, String key);
    }

    private static final int CHUNK = SnsrStream.SAMPLE_RATE / 10 * 2;

    private final Map<String, String> strings = new HashMap<>();
    private final Map<String, Double> numbers = new HashMap<>();
    private final Map<String, SnsrStream> streams = new HashMap<>();
    private final Map<String, Listener> handlers = new HashMap<>();
    private byte[] retained = new byte[0];
    private SnsrRC rc = SnsrRC.OK;

    public SnsrSession() {
        numbers.put("samples-per-second", (double) SnsrStream.SAMPLE_RATE);
    }

    public void load(String path) throws IOException {
        Properties model = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            model.load(in);
        }
        for (String key : model.stringPropertyNames()) strings.put(key, model.getProperty(key));
    }

    /**
     * Fails when the model says otherwise, e.g. a model of another task type.
     */
    public void require(String key, String value) throws IOException {
        String has = strings.get(key);
        if (has != null && !has.equals(value)) throw new IOException(key + " is " + has + ", not " + value);
        strings.put(key, value);
    }

    public void setHandler(String key, Listener listener) {
        handlers.put(key, listener);
    }

    public void setStream(String key, SnsrStream stream) {
        streams.put(key, stream);
    }

    public SnsrStream getStream(String key) {
        return "audio-stream".equals(key) ? SnsrStream.fromBytes(retained) : streams.get(key);
    }

    public void setString(String key, String value) {
        strings.put(key, value);
    }

    public String getString(String key) {
        return strings.get(key);
    }

    public void setInt(String key, int value) {
        numbers.put(key, (double) value);
    }

    public int getInt(String key) {
        return (int) getDouble(key);
    }

    public double getDouble(String key) {
        Double value = numbers.get(key);
        if (value != null) return value;
        try {
            return Double.parseDouble(strings.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public SnsrRC run() {
        rc = SnsrRC.OK;
        SnsrStream audio = streams.get("->audio-pcm");
        Listener counter = handlers.get("^sample-count");
        if (audio == null) return rc = SnsrRC.ERROR;
        byte[] chunk = new byte[CHUNK];
        double samples = 0;
        try {
            while (rc == SnsrRC.OK) {
                int n = (int) audio.read(chunk);
                if (n <= 0) return rc = SnsrRC.EOF;
                keep(chunk, n);
                samples += n / 2;
                numbers.put("sample-count", samples);
                if (counter != null) rc = counter.onEvent(this, "^sample-count");
            }
        } catch (IOException e) {
            rc = SnsrRC.ERROR;
        }
        return rc;
    }

    private void keep(byte[] chunk, int n) {
        int size = getInt("audio-stream-size");
        if (size <= 0) return;
        byte[] joined = Arrays.copyOf(retained, retained.length + n);
        System.arraycopy(chunk, 0, joined, retained.length, n);
        retained = joined.length > size ? Arrays.copyOfRange(joined, joined.length - size, joined.length) : joined;
    }

    public SnsrRC rC() {
        return rc;
    }

    public void release() {
        handlers.clear();
        streams.clear();
        retained = new byte[0];
    }
}
