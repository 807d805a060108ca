/*
 * Gives the MVP library a new PodcastsView$$State each time it asks for this presenter's view
 * state.
 */
package rmg.android.dfm.ui.screens.podcasts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

public open class `PodcastsPresenter$$ViewStateProvider` : ViewStateProvider() {


    public override fun getViewState(): MvpViewState<out MvpView> {
        return `PodcastsView$$State`()
    }
}
