/*
 * Adds actualizeSwitchState to BaseView; commands default to AddToEndSingleStrategy, keeping only
 * the latest of each kind.
 */
package rmg.android.dfm.ui.screens.more

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import rmg.android.dfm.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface MoreView: BaseView {
    fun actualizeSwitchState()
}
