/*
 * Loads the videos once, when the first view attaches, keeps one video per name, and shows either
 * all of them or only those tagged with guests. Switching mode re-filters the kept list without
 * another network call. Progress is shown before the load and hidden on both success and error.
 */
package rmg.android.dfm.ui.screens.watch

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import rmg.android.dfm.entity.Video
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter

import ru.kodep.quickeaters.di.PerFragment

@InjectViewState
@PerFragment
class WatchPresenter
@Inject
constructor(private val networkService: NetworkService) : BasePresenter<WatchView>() {

    private var videoList: List<Video> = emptyList()
    // Only the two click methods change this; the fragment reads it to restore the button
    // selection after its view is recreated.
    var isLiveWithGuests: Boolean = false
        private set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        viewState.showProgress()
        networkService.loadVideos()
                .applySchedulers()
                .subscribe(this::onLoaded, this::onVideosError)
                .unsubscribeOnDestroy()
    }

    // On error the kept list is left as it was, so a failed first load leaves it empty and the
    // view gets no list.
    private fun onVideosError(throwable: Throwable) {
        viewState.hideProgress()
    }

    private fun onLoaded(loadedVideoList: List<Video>) {
        viewState.hideProgress()
        // distinctBy keeps the first video for each name: [A named x, B named x, C named y]
        // becomes [A, C].
        this.videoList = loadedVideoList.distinctBy { it.name }
        updateVideos()
    }

    private fun updateVideos() {
        val filteredList = videoList.filter {
            // In all-videos mode the first term is true for every video. In guests mode only
            // videos whose tags contain the key "gosti" pass, and null tags count as a miss.
            !isLiveWithGuests || it.tags?.containsKey("gosti")?: false
        }

        viewState.setVideoList(filteredList)
    }

    fun onLiveWithGuestsClick() {
        this.isLiveWithGuests = true
        updateVideos()
    }

    fun onAllVideoClick() {
        this.isLiveWithGuests = false
        updateVideos()
    }

}
