// Stand-in for the Sensory TrulyHandsfree SDK entry point (com.sensory.speech.snsr.Snsr).
package com.sensory.speech.snsr;

import android.content.Context;

public final class Snsr {
    private Snsr() {
    }

    /**
     * Loads the engine. This stand-in has no native engine, so there is nothing to load.
     */
    public static void init(Context context) {
    }
}
