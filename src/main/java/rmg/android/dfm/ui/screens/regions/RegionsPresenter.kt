/*
 * Loads the region list once, when the first view attaches, keeps only regions with an audio URL,
 * and reports the selected one. Choosing a region saves it and shows it, then reloads the channel
 * list into the app before hiding progress.
 */
package rmg.android.dfm.ui.screens.regions

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.entity.Region
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter

import ru.kodep.quickeaters.di.PerFragment

@PerFragment
@InjectViewState
class RegionsPresenter @Inject constructor(
        private val networkService: NetworkService
) : BasePresenter<RegionsView>() {

    /**
     * Stays empty until the load succeeds, so chooseRegion called before then opens a dialog with
     * no items.
     */
    private var mRegions: List<Region> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadData()
    }

    private fun loadData() {
        viewState.showProgress()
        networkService.loadRegions()
                .applySchedulers()
                .subscribe(this::onLoaded, this::onError)
                .unsubscribeOnDestroy()
    }

    fun onRegionChosen(region: Region) {
        networkService.saveRegion(region)
        viewState.setRegion(region)

        viewState.showProgress()
        // Progress is hidden on success and on error alike, so the picker row comes back either
        // way.
        networkService
                .channelList()
                .map(DfmApp.inst::updateChannels)
                .applySchedulers()
                .subscribe(this::onChannelsReady, this::onChannelsError)
    }

    private fun onChannelsError(throwable: Throwable) {
        viewState.hideProgress()
    }

    private fun onChannelsReady(it: Unit) {
        viewState.hideProgress()
    }

    private fun onLoaded(regs: List<Region>) {
        viewState.hideProgress()
        // Example: regions A (selected, blank audio_url) and B (selected, with a URL) leave only
        // B, and B is reported. If none is selected, the view gets null.
        mRegions = regs
                .filter { !it.audio_url.isNullOrBlank() }
        viewState.setRegion(mRegions.firstOrNull { it.selected })
    }

    fun chooseRegion() {
        viewState.showChooseRegionDialog(mRegions)
    }
}
