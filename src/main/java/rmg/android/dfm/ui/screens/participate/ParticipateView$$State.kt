/*
 * Records every ParticipateView call as a command and passes it on to the attached views. Each
 * method gives its command to mViewCommands first, calls all current views, then calls afterApply.
 * With no view attached, the method returns after beforeApply, so the command stays queued and is
 * replayed on the next attach. AddToEndSingle commands keep only the latest one with the same tag.
 * OneExecution commands stay queued only until they have run once.
 */
package rmg.android.dfm.ui.screens.participate

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import rmg.android.dfm.entity.Action

class `ParticipateView$$State` : MvpViewState<ParticipateView>(), ParticipateView {
    override fun openFragment(fmt: Fragment) {
        OpenFragmentCommand(fmt).apply {
            mViewCommands.beforeApply(this)
            // Returning here skips afterApply, so a one-execution command is not removed and still
            // runs when a view attaches.
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.openFragment(fmt)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * showProgress and hideProgress use different tags, so both can stay queued. After a show and
     * then a hide, a new view replays show and then hide and ends with progress hidden.
     */
    override fun showProgress() {
        ShowProgressCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.showProgress()
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun hideProgress() {
        HideProgressCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.hideProgress()
            }
            mViewCommands.afterApply(this)
        }
    }

    override fun openAction(url: String) {
        OpenActionCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.openAction(url)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest pair of lists is kept, so a view that attaches again receives the current
     * actions once.
     */
    override fun setActions(actualActions: List<Action>?, achieveActions: List<Action>?) {
        SetActionsCommand(actualActions, achieveActions).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) {
                view.setActions(actualActions, achieveActions)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The strategy matches commands by the "setActions" tag to replace an earlier queued command.
     */
    inner class SetActionsCommand(val actualActions: List<Action>?, val achieveActions: List<Action>?) : ViewCommand<ParticipateView>("setActions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ParticipateView) {
            view.setActions(actualActions, achieveActions)
        }
    }

    /**
     * Runs once, so a recreated view does not open the same address again.
     */
    inner class OpenActionCommand(val url: String) : ViewCommand<ParticipateView>("openAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ParticipateView) {
            view.openAction(url)
        }
    }

    inner class HideProgressCommand : ViewCommand<ParticipateView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ParticipateView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<ParticipateView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ParticipateView) {
            view.showProgress()
        }
    }

    /**
     * One-execution like openAction, so a fragment is opened on a single view attach only.
     */
    inner class OpenFragmentCommand(val fmt: Fragment) : ViewCommand<ParticipateView>("openFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ParticipateView) {
            view.openFragment(fmt)
        }
    }
}
