/*
 * Supplies the presenter's view state: each getViewState call returns a new NewsView$$State that
 * queues NewsView commands.
 */
package rmg.android.dfm.ui.screens.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsView$$State`()
}
