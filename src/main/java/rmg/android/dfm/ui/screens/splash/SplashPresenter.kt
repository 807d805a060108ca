/*
 * Runs the splash screen. A given url goes straight to the view. Otherwise it shows progress, asks
 * for the phone-state permission, then either pauses or loads channels, updates the FCM token and
 * opens the music screen. Every result reaches the view through viewState, and the chain is
 * disposed together with the presenter.
 */
package rmg.android.dfm.ui.screens.splash

import android.Manifest
import com.arellomobile.mvp.InjectViewState
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Single
import io.reactivex.functions.Consumer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter
import ru.kodep.quickeaters.di.PerActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
@PerActivity
class SplashPresenter @Inject constructor(
        private val networkService: NetworkService,
        private val rxPermissions: RxPermissions
) : BasePresenter<SplashView>() {

    companion object {
        private const val SPLASH_DELAY = 1500L
    }

    /**
     * A non-null url skips all loading, so showProgress is never sent on that path.
     */
    fun init(url: String? = null) {
        if (url != null) {
            viewState.openUrl(url)
            return
        }

        viewState.showProgress()

        // The permission result is ignored; loading goes on either way
        val disposable = rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE).single(false)
                .flatMap {
                    // When media is already initialized, only the fixed 1500 ms pause runs;
                    // otherwise channels are fetched and passed to updateChannels.
                    if (DfmApp.inst.isMediaInitialized) {
                        Single.just(Unit)
                                .delay(SPLASH_DELAY, TimeUnit.MILLISECONDS)
                    } else {
                        networkService.channelList().map(DfmApp.inst::updateChannels).applySchedulers()
                    }
                }
                .flatMap {
                    // The token Completable is turned back into a Single holding the earlier Unit,
                    // so a token failure also ends in onChannelsLoadError.
                    networkService.updateFCMToken().toSingleDefault(it).applySchedulers()
                }
                .applySchedulers()
                .subscribe(Consumer(::onChannelsReady), Consumer(::onChannelsLoadError))

        unsubscribeOnDestroy(disposable)
    }

    private fun onChannelsLoadError(t: Throwable) {
        t.printStackTrace()
        viewState.showError()
    }

    private fun onChannelsReady(@Suppress("UNUSED") u: Unit) {
        viewState.openMusicActivity()
    }

}
