/*
 * Starts loading the broadcast list when the first view attaches and shows progress while it runs.
 * When the list arrives, it passes on only broadcasts that have releases. A click opens a records
 * fragment for the chosen broadcast through the view state, so the request reaches the view even
 * if it is not attached yet.
 */
package rmg.android.dfm.ui.screens.podcasts

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsFragment

import ru.kodep.quickeaters.di.PerFragment

@InjectViewState
@PerFragment
class PodcastsPresenter @Inject constructor(private val networkService: NetworkService) :
    BasePresenter<PodcastsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    /**
     * A null id, name or picture URL is passed to the records fragment as an empty string.
     */
    fun onPodcastClick(broadcast: Broadcast) {
        with(broadcast) {
            viewState.openFragment(
                PodcastRecordsFragment.newInstance(
                    id ?: "",
                    name ?: "",
                    picture?.url ?: ""
                )
            )
        }
    }

    private fun loadData() {
        viewState.showProgress()

        // unsubscribeOnDestroy ties the subscription to the presenter's lifetime. Failures go to
        // onError, which this class does not define.
        networkService.broadcastList()
            .applySchedulers()
            .subscribe(::onLoaded, ::onError)
            .unsubscribeOnDestroy()
    }

    private fun onLoaded(broadcastList: List<Broadcast>) {
        viewState.hideProgress()
        // Broadcasts without releases are not shown
        viewState.onBroadcastLoaded(broadcastList.filterNot {
            it.broadcast_releases.isNullOrEmpty()
        })
    }
}
