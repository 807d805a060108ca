// Stand-in for the ad SDK's ad view roles (com.pelrorio.adman.view.AdmanViewType).
package com.pelrorio.adman.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A role a view plays in an ad view bundle; T is the view class the role needs.
 */
public final class AdmanViewType<T extends View> {
    public static final AdmanViewType<View> BANNER = new AdmanViewType<>("banner", View.class);
    public static final AdmanViewType<TextView> LEFT = new AdmanViewType<>("left", TextView.class);
    public static final AdmanViewType<View> CLOSE = new AdmanViewType<>("close", View.class);
    public static final AdmanViewType<View> VOICE_MIC = new AdmanViewType<>("voice_mic", View.class);
    public static final AdmanViewType<ProgressBar> VOICE_PROGRESS = new AdmanViewType<>("voice_progress", ProgressBar.class);
    public static final AdmanViewType<View> VOICE_CONTAINER = new AdmanViewType<>("voice_container", View.class);
    public static final AdmanViewType<View> VOICE_POSITIVE = new AdmanViewType<>("voice_positive", View.class);
    public static final AdmanViewType<View> VOICE_NEGATIVE = new AdmanViewType<>("voice_negative", View.class);

    public final String name;
    public final Class<T> viewClass;

    private AdmanViewType(String name, Class<T> viewClass) {
        this.name = name;
        this.viewClass = viewClass;
    }

    @Override
    public String toString() {
        return name;
    }
}
