// Stand-in for the ad SDK's ad types (com.pelrorio.adman.Type).
package com.pelrorio.adman;

/**
 * AUDIO ads end with their audio; VOICE ads then wait for a spoken answer.
 */
public enum Type {
    AUDIO, VOICE
}
