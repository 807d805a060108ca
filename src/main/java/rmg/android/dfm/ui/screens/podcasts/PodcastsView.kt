/*
 * Declares the list callback for the podcasts screen. The class annotation makes
 * AddToEndSingleStrategy the strategy for its commands.
 */
package rmg.android.dfm.ui.screens.podcasts

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface PodcastsView : BaseView {
    fun onBroadcastLoaded(broadcastList: List<Broadcast>)
}
