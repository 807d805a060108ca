/*
 * Implements ScheduleView by turning each call into a ViewCommand, recording it in mViewCommands
 * and forwarding it to every attached view. When no view is attached, the command is only
 * recorded, and its apply method replays it once a view attaches. Each command's strategy decides
 * how long the command stays in the queue.
 */
package rmg.android.dfm.ui.screens.schedule

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ScheduleView$$State` : MvpViewState<ScheduleView>(), ScheduleView {

    override fun setShowList(weekDayNumber: Int, showModelList: List<Any>, animated: Boolean) {
        val command = SetShowListCommand(weekDayNumber, showModelList, animated)
        // beforeApply runs before the view check, so the command is kept even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setShowList(weekDayNumber, showModelList, animated) }

        // afterApply lets the strategy keep or drop the command once the views have received it.
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.hideProgress() }

        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showProgress() }

        mViewCommands.afterApply(command)
    }

    override fun openFragment(fmt: Fragment) {
        val command = OpenFragmentCommand(fmt)
        mViewCommands.beforeApply(command)
        if(mViews == null || mViews.isEmpty())return
        mViews.forEach {
            it.openFragment(fmt)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a newer setShowList command replaces the older one, so a
     * reattached view gets only the last list sent.
     */
    inner class SetShowListCommand(val weekDayNumber: Int, val showModelList: List<Any>, val animated: Boolean) : ViewCommand<ScheduleView>("setShowList",  AddToEndSingleStrategy::class.java) {

        override fun apply(view: ScheduleView) {
            view.setShowList(weekDayNumber, showModelList, animated)
        }
    }

    inner class HideProgressCommand : ViewCommand<ScheduleView>("hideProgress",  AddToEndSingleStrategy::class.java) {

        override fun apply(view: ScheduleView) {
            view.hideProgress()
        }
    }

    /**
     * The same strategy applies here: only the latest ShowProgressCommand stays queued for replay.
     */
    inner class ShowProgressCommand : ViewCommand<ScheduleView>("showProgress",  AddToEndSingleStrategy::class.java) {

        override fun apply(view: ScheduleView) {
            view.showProgress()
        }
    }

    /**
     * The Fragment is held until a view has opened it, so a reattached view is not asked again.
     */
    inner class OpenFragmentCommand(val fmt: Fragment) : ViewCommand<ScheduleView>("openFragment",  OneExecutionStateStrategy::class.java) {

        override fun apply(view: ScheduleView) {
            view.openFragment(fmt)
        }
    }
}
