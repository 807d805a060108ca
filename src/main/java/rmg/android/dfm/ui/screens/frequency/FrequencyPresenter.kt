/*
 * Loads regions from NetworkService once for each presenter instance and reports progress and the
 * result through the view state.
 */
package rmg.android.dfm.ui.screens.frequency

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import rmg.android.dfm.entity.Region
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter
import ru.kodep.quickeaters.di.PerFragment

@InjectViewState
@PerFragment
class FrequencyPresenter @Inject constructor(private val networkService: NetworkService) : BasePresenter<FrequencyView>() {

    /**
     * Runs on the first attach only, so a recreated fragment gets the stored commands replayed
     * instead of starting a new request.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        viewState.showProgress()
        networkService.loadRegions()
            .applySchedulers()
            .subscribe(::onLoaded, ::onError)
            .unsubscribeOnDestroy()
    }

    private fun onLoaded(data: List<Region>) {
        viewState.hideProgress()
        viewState.setRegions(data)
    }
}
