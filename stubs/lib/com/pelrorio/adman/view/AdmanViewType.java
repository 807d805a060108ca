// Stand-in for the ad SDK's ad view roles (com.pelrorio.adman.view.AdmanViewType).
package com.pelrorio.adman.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A role a view plays in an ad view bundle; T is the view class the role needs.
 */
public final class AdmanViewType<T extends View> {
    public static final AdmanViewType<View> BANNER = new AdmanViewType<>(View.class);
    public static final AdmanViewType<TextView> LEFT = new AdmanViewType<>(TextView.class);
    public static final AdmanViewType<View> CLOSE = new AdmanViewType<>(View.class);
    public static final AdmanViewType<View> VOICE_MIC = new AdmanViewType<>(View.class);
    public static final AdmanViewType<ProgressBar> VOICE_PROGRESS = new AdmanViewType<>(ProgressBar.class);
    public static final AdmanViewType<View> VOICE_CONTAINER = new AdmanViewType<>(View.class);
    public static final AdmanViewType<View> VOICE_POSITIVE = new AdmanViewType<>(View.class);
    public static final AdmanViewType<View> VOICE_NEGATIVE = new AdmanViewType<>(View.class);

    public final Class<T> viewClass;

    private AdmanViewType(Class<T> viewClass) {
        this.viewClass = viewClass;
    }
}
