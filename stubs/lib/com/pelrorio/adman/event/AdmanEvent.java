// Stand-in for the ad SDK's ad events (com.pelrorio.adman.event.AdmanEvent).
package com.pelrorio.adman.event;

public class AdmanEvent {
    /**
     * READY: an ad is loaded. CAN_SHOW: its views may be shown. STARTED, COMPLETED, SKIPPED:
     * its playback. NONE: play() found no ad. FAILED: the ad could not play.
     */
    public enum Type {
        NONE, READY, CAN_SHOW, STARTED, COMPLETED, SKIPPED, FAILED
    }

    public interface Listener {
        void onAdmanEvent(AdmanEvent event);
    }

    private final Type type;

    public AdmanEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
