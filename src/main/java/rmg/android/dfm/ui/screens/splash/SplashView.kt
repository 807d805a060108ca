/*
 * Declares the calls the splash presenter makes on its view and sets AddToEndSingleStrategy as the
 * state strategy for them.
 */
package rmg.android.dfm.ui.screens.splash

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import rmg.android.dfm.ui.base.BaseView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SplashView : BaseView {

    fun openMusicActivity()

    fun openUrl(url: String)

    fun showError()
}
