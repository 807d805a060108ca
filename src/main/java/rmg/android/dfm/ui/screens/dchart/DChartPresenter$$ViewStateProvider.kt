/*
 * Supplies Moxy with a new DChartView$$State each time it asks for this presenter's view state.
 */
package rmg.android.dfm.ui.screens.dchart

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DChartPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DChartView$$State`()
}
