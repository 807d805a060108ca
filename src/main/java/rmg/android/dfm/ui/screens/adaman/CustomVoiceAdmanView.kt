/*
 * Makes the default ad view use CustomAdmanViewBindFactory, so voice ads get the custom layout.
 */
package rmg.android.dfm.ui.screens.adaman

import android.app.Activity

import com.pelrorio.adman.view.IAdmanViewBundleFactory
import com.pelrorio.adman.view.generic.DefaultAdmanView

class CustomVoiceAdmanView(activity: Activity) : DefaultAdmanView(activity) {

    lateinit var factory: IAdmanViewBundleFactory

    /**
     * Each call creates a new factory and overwrites the field; reading the field before the first
     * call throws.
     */
    override fun factory(): IAdmanViewBundleFactory {
        factory = CustomAdmanViewBindFactory()
        return factory
    }

}
