/*
 * Defines what the participation screen must show. By default the latest call of each kind is kept
 * and replayed to a view that attaches again. openAction runs only once.
 */
package rmg.android.dfm.ui.screens.participate

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import rmg.android.dfm.entity.Action
import rmg.android.dfm.ui.base.BaseView

/**
 * Интерфейс экрана участия в акциях.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ParticipateView : BaseView {
    /**
     * Either list may be null when the presenter found no actions in that group.
     */
    fun setActions(actualActions: List<Action>?, achieveActions: List<Action>?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAction(url: String)
}
