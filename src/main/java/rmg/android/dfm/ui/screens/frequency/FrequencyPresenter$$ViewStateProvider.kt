package rmg.android.dfm.ui.screens.frequency

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider by its class name.
class `FrequencyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A fresh state per call gives each presenter its own command log.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FrequencyView$$State`()
    }
}
