// Stand-in for the ad SDK's default ad view factory (com.pelrorio.adman.view.generic.DefaultAdmanViewBindFactory).
package com.pelrorio.adman.view.generic;

import com.pelrorio.adman.view.IAdmanViewBundleFactory;

/**
 * The base of the app's view factories; the app builds its own voice view.
 */
public abstract class DefaultAdmanViewBindFactory implements IAdmanViewBundleFactory {
}
