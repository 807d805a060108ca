// Stand-in for the ad SDK's VAST inline ad (com.pelrorio.vast.model.VASTInline).
package com.pelrorio.vast.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VASTInline implements Serializable {
    /** Length of the ad's audio in milliseconds. */
    public final int duration;
    /** Seconds left for a voice answer after the audio. */
    public final int responseTime;
    public final List<VASTCompanion> companions;

    public VASTInline(int duration, int responseTime, List<VASTCompanion> companions) {
        this.duration = duration;
        this.responseTime = responseTime;
        this.companions = new ArrayList<>(companions);
    }
}
