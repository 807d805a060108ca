/*
 * Loads the list of actions when the first view attaches and again on refresh. It splits them into
 * ongoing and finished ones and hands both lists to the view state. A failed load goes through the
 * base error handler and is then treated as an empty list, so the progress indicator is still
 * hidden.
 */
package rmg.android.dfm.ui.screens.participate

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import rmg.android.dfm.entity.Action
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter
import ru.kodep.quickeaters.di.PerFragment

/**
 * Презентер экрана участия в акциях.
 */
@InjectViewState
@PerFragment
class ParticipatePresenter @Inject constructor(
        private val networkService: NetworkService
) : BasePresenter<ParticipateView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun refresh() {
        loadData()
    }

    private fun loadData() {
        viewState.showProgress()
        networkService.loadActions()
                .applySchedulers()
                .subscribe(this::onLoaded, this::onError)
                .also { unsubscribeOnDestroy(it) }
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        onLoaded(emptyList())
    }

    private fun onLoaded(data: List<Action>) {
        viewState.hideProgress()
        // true — акции, которые ещё идут, false — завершённые
        data.groupBy { it.end_at?.date?.time ?: 0L > System.currentTimeMillis() }.let {
            viewState.setActions(it[true], it[false])
        }
    }

    /**
     * An action with a null or blank url is ignored, and nothing opens.
     */
    fun onActionParticipate(action: Action) {
        action.url?.let {
            if (it.isNotBlank())
                viewState.openAction(it)
        }
    }
}
