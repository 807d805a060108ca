/*
 * Declares the calls RegionsPresenter makes on its screen. The interface-wide
 * AddToEndSingleStrategy makes both setRegion and the dialog replay their latest call.
 */
package rmg.android.dfm.ui.screens.regions

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import rmg.android.dfm.entity.Region
import rmg.android.dfm.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface RegionsView : BaseView {
    fun setRegion(region: Region?)
    fun showChooseRegionDialog(regions: List<Region>)
}
