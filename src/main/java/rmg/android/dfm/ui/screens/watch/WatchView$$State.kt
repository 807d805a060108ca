/*
 * Implements WatchView by wrapping each call in a command, letting the command queue record it
 * (beforeApply), forwarding the call to every attached view, then calling afterApply. When no view
 * is attached the method returns after recording, so the command waits in the queue and is
 * replayed to the next view that attaches. Each command's strategy decides what stays queued.
 */
package rmg.android.dfm.ui.screens.watch

import androidx.fragment.app.Fragment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import rmg.android.dfm.entity.Video

open class `WatchView$$State` : MvpViewState<WatchView>(), WatchView {
    override fun setVideoList(list: List<Video>) {
        val command = SetVideoListCommand(list)
        mViewCommands.beforeApply(command)
        // The early return skips afterApply, so a one-execution command is not yet dropped and
        // still reaches the next view that attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setVideoList(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * openFragment comes from BaseView. Its one-execution strategy means a view that attaches
     * later does not see it again once it has run.
     */
    override fun openFragment(fragment: Fragment) {
        val command = OpenFragmentCommand(fragment)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.openFragment(fragment)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingle, a new setVideoList removes any older queued one and goes to the end, so
     * a reattached view receives only the latest list.
     */
    open inner class SetVideoListCommand internal constructor(val videoList: List<Video>) : ViewCommand<WatchView>("setVideoList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WatchView) {
            view.setVideoList(videoList)
        }
    }

    /**
     * Show and hide are separate commands, so the queue holds at most one of each, with the newer
     * last. After showProgress then hideProgress, the replay ends with the list visible.
     */
    open inner class HideProgressCommand internal constructor() : ViewCommand<WatchView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WatchView) {
            view.hideProgress()
        }
    }

    open inner class ShowProgressCommand internal constructor() : ViewCommand<WatchView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WatchView) {
            view.showProgress()
        }
    }

    open inner class OpenFragmentCommand internal constructor(val fmt: Fragment) : ViewCommand<WatchView>("openFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WatchView) {
            view.openFragment(fmt)
        }
    }
}
