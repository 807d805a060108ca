// Stand-in for the ad SDK's player events (com.pelrorio.adman.event.PlayerEvent).
package com.pelrorio.adman.event;

public class PlayerEvent {
    /**
     * STATE: the player's state changed. PROGRESS: its position moved. COMPLETE: the audio ended.
     */
    public enum Type {
        STATE, PROGRESS, COMPLETE
    }
}
