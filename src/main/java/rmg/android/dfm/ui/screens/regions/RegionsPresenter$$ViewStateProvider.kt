/*
 * Supplies the MVP library with a fresh RegionsView$$State each time a view state is requested for
 * RegionsPresenter.
 */
package rmg.android.dfm.ui.screens.regions

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RegionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegionsView$$State`()
    }
}
