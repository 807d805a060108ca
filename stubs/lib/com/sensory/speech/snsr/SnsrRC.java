// Stand-in for the Sensory SDK's return codes (com.sensory.speech.snsr.SnsrRC).
package com.sensory.speech.snsr;

public enum SnsrRC {
    OK, STOP, TIMED_OUT, EOF, ERROR
}
