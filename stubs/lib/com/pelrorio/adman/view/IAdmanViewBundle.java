// Stand-in for the ad SDK's ad view bundle (com.pelrorio.adman.view.IAdmanViewBundle).
package com.pelrorio.adman.view;

import android.view.View;

public interface IAdmanViewBundle {
    View getRootView();

    /** The view bound to the role, or null. */
    <T extends View> T get(AdmanViewType<T> type);
}
