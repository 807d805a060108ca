/*
 * Gives the ad library a custom layout for voice ads. buildVoice inflates
 * R.layout.adman_voice_custom and passes the bindings map, which says which view id fills each
 * AdmanViewType role.
 */
package rmg.android.dfm.ui.screens.adaman

import android.app.Activity

import com.pelrorio.adman.view.AdmanViewType
import com.pelrorio.adman.view.IAdmanViewBundle
import com.pelrorio.adman.view.core.AdmanViewBundle
import com.pelrorio.adman.view.generic.DefaultAdmanViewBindFactory

import rmg.android.dfm.R

class CustomAdmanViewBindFactory : DefaultAdmanViewBindFactory() {
    /**
     * Filled once per factory instance by the anonymous HashMap subclass's init block, mapping
     * eight roles to view ids.
     */
    val bindings: Map<AdmanViewType<*>, Int> = object : HashMap<AdmanViewType<*>, Int>() {
        init {
            put(AdmanViewType.BANNER, R.id.adman_banner)
            put(AdmanViewType.LEFT, R.id.adman_left)
            put(AdmanViewType.CLOSE, R.id.adman_close)
            put(AdmanViewType.VOICE_MIC, R.id.adman_mic_active)
            put(AdmanViewType.VOICE_PROGRESS, R.id.adman_voice_progress)
            put(AdmanViewType.VOICE_CONTAINER, R.id.adman_response_container)
            put(AdmanViewType.VOICE_POSITIVE, R.id.adman_response_positive)
            put(AdmanViewType.VOICE_NEGATIVE, R.id.adman_response_negative)
        }
    }

    /**
     * Only the voice bundle is overridden; other ad view types keep the parent factory's
     * behaviour.
     */
    override fun buildVoice(context: Activity): IAdmanViewBundle {
        return AdmanViewBundle.fromLayout(context, R.layout.adman_voice_custom, bindings)
    }
}
