/*
 * Declares the schedule screen's view contract; commands with no strategy of their own default to
 * AddToEndSingleStrategy.
 */
package rmg.android.dfm.ui.screens.schedule

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import rmg.android.dfm.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ScheduleView : BaseView {

    fun setShowList(weekDayNumber: Int, showModelList: List<Any>, animated: Boolean)
}
