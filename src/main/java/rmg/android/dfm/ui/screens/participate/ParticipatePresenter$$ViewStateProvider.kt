/*
 * Gives the MVP framework a new ParticipateView$$State as the view state for ParticipatePresenter.
 */
package rmg.android.dfm.ui.screens.participate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ParticipatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ParticipateView$$State`()
}
