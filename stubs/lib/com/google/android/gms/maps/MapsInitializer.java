// Stand-in for Maps' initialiser (com.google.android.gms.maps.MapsInitializer).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /**
     * There is no map service to reach here; returns 0, success.
     */
    public static int initialize(Context context) {
        return 0;
    }
}
