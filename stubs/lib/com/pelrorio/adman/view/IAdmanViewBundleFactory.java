// Stand-in for the ad SDK's ad view bundle factory (com.pelrorio.adman.view.IAdmanViewBundleFactory).
package com.pelrorio.adman.view;

import android.app.Activity;

public interface IAdmanViewBundleFactory {
    IAdmanViewBundle buildVoice(Activity context);
}
