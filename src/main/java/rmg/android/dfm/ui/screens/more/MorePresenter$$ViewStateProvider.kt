/*
 * Supplies Moxy with a new MoreView$$State whenever MorePresenter needs a view state to queue its
 * commands.
 */
package rmg.android.dfm.ui.screens.more

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MorePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MoreView$$State`()
    }
}
