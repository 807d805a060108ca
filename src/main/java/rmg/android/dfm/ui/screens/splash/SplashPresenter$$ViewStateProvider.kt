/*
 * Supplies Moxy with a new SplashView$$State each time a view state is needed for SplashPresenter.
 */
package rmg.android.dfm.ui.screens.splash

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SplashView$$State`()
    }
}
