/*
 * Gives the MVP framework a new PodcastRecordsView$$State to use as the view state of
 * PodcastRecordsPresenter.
 */
package rmg.android.dfm.ui.screens.podcasts.records

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PodcastRecordsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PodcastRecordsView$$State`()
    }
}
