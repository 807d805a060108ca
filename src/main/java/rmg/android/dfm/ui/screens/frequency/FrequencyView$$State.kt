/*
 * Relays each FrequencyView call from the presenter to the attached views and keeps a command
 * queue for replay. Each method wraps its arguments in a command, lets the queue record it
 * according to the command's strategy, applies it to every attached view, then calls afterApply.
 * If no view is attached, the method returns right after recording, so the command waits in the
 * queue until a view attaches.
 */
package rmg.android.dfm.ui.screens.frequency

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import rmg.android.dfm.entity.Region

// Records view commands so they can be replayed to views attached later.
class `FrequencyView$$State` : MvpViewState<FrequencyView>(), FrequencyView {
    override fun setRegions(regions: List<Region>) {
        val command = SetRegionsCommand(regions)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.setRegions(regions)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.hideProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecution, so a fragment request leaves the queue once a view has received it.
     */
    override fun openFragment(fmt: Fragment) {
        val command = OpenFragmentCommand(fmt)
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so the fragment request stays queued and runs on the
        // next attach.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.openFragment(fmt)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle drops any earlier SetRegions command and appends this one, so a view that
     * attaches later receives only the newest list.
     */
    inner class SetRegionsCommand internal constructor(val regions: List<Region>) :
        ViewCommand<FrequencyView>("setRegions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FrequencyView) {
            view.setRegions(regions)
        }
    }

    /**
     * Show and hide are separate classes, so both can stay queued. After showProgress and then
     * hideProgress, the queue holds show followed by hide, and replay ends with the bar hidden.
     */
    inner class HideProgressCommand internal constructor() :
        ViewCommand<FrequencyView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FrequencyView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<FrequencyView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FrequencyView) {
            view.showProgress()
        }
    }

    /**
     * The fragment object itself is kept until one view has received it.
     */
    inner class OpenFragmentCommand internal constructor(
        val fmt: Fragment
    ) : ViewCommand<FrequencyView>("openFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FrequencyView) {
            view.openFragment(fmt)
        }
    }
}
