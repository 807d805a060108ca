package rmg.android.dfm.ui.screens.home

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.ui.base.BaseView
import rmg.android.dfm.ui.model.ChannelModel

/**
 * Each command replaces any earlier queued call of the same kind, so a view that reattaches gets
 * only the latest one. An opened link reaches one view once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface HomeView : BaseView {

    fun setActions(infoblocks: List<Infoblock>)

    fun setData(channels: List<ChannelModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openInfoUrl(url: String)
}
