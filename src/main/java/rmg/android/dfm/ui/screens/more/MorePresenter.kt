/*
 * Handles the push notification toggle for MoreView. The view is put into progress, and the
 * network request runs through applySchedulers. On either success or error, the view rereads the
 * switch state.
 */
package rmg.android.dfm.ui.screens.more

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter
import ru.kodep.quickeaters.di.PerFragment

@InjectViewState
@PerFragment
class MorePresenter @Inject constructor(
        private val networkService: NetworkService) : BasePresenter<MoreView>() {

    fun togglePushNotifications() {
        viewState.showProgress()
        val disposable = networkService.togglePushNotifications()
                .applySchedulers()
                .doOnComplete {
                    viewState.hideProgress()
                }
                .subscribe(::onPushNotificationsToggled, ::onPushNotificationsToggleError)

        unsubscribeOnDestroy(disposable)
    }

    private fun onPushNotificationsToggled() {
        viewState.actualizeSwitchState()
    }

    private fun onPushNotificationsToggleError(er: Throwable) {
        onError(er)
        viewState.actualizeSwitchState()
    }
}
