/*
 * Supplies the MVP library with a new ScheduleView$$State, which records and replays
 * SchedulePresenter's commands to its views.
 */
package rmg.android.dfm.ui.screens.schedule

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SchedulePresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return  `ScheduleView$$State`()
    }
}
