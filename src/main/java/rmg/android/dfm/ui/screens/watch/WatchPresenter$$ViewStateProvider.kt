/*
 * Gives Moxy a new WatchView$$State on every call, which becomes WatchPresenter's viewState for
 * recording and replaying view commands.
 */
package rmg.android.dfm.ui.screens.watch

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `WatchPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WatchView$$State`()
    }
}
