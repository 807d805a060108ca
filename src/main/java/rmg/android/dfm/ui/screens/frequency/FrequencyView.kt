/*
 * Declares the region list the frequency screen shows; its commands keep only the latest call of
 * each kind for replay.
 */
package rmg.android.dfm.ui.screens.frequency

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import rmg.android.dfm.entity.Region
import rmg.android.dfm.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface FrequencyView : BaseView {
    fun setRegions(regions: List<Region>)
}
