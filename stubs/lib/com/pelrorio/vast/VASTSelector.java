// Stand-in for the ad SDK's companion selector (com.pelrorio.vast.VASTSelector).
package com.pelrorio.vast;

import com.pelrorio.vast.model.VASTCompanion;

import java.util.List;

public class VASTSelector {
    /**
     * Picks the largest companion, or null when there is none.
     */
    public VASTCompanion selectCompanion(List<VASTCompanion> companions) {
        if (companions == null) return null;
        VASTCompanion best = null;
        for (VASTCompanion c : companions) {
            if (best == null || c.width * c.height > best.width * best.height) best = c;
        }
        return best;
    }
}
