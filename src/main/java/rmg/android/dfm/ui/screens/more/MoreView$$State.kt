/*
 * Records each call on MoreView as a command and forwards it to every attached view, so that views
 * attaching later can have the stored commands applied again. Each method builds its command and
 * passes it to beforeApply so the command's strategy can store it. If no view is attached, the
 * method returns early and the command stays queued; otherwise it calls each view directly and
 * then calls afterApply. The switch and progress commands use AddToEndSingleStrategy, where a
 * newer command of the same kind replaces the older one. openFragment uses
 * OneExecutionStateStrategy, so that command is discarded once it has been applied.
 */
package rmg.android.dfm.ui.screens.more

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `MoreView$$State` : MvpViewState<MoreView>(), MoreView {
    override fun actualizeSwitchState() {
        val command =
            ActualizeSwitchStateCommand()
        // beforeApply runs before the early return, so the command is stored even when no view is
        // attached yet.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.actualizeSwitchState()
        }
        // afterApply is reached only when at least one view received the call; under
        // AddToEndSingleStrategy the command remains stored for views that attach later.
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command =
            HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command =
            ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecution
     */
    override fun openFragment(fragment: Fragment) {
        // The command keeps this fragment instance until a view has received it.
        val command = OpenFragmentCommand(fragment)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openFragment(fragment)
        }
        // Here afterApply lets the one-execution strategy drop the command, so a view that
        // attaches later does not open the fragment a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * apply is used when a stored command is applied to a view after the direct call, for example
     * on attach.
     */
    inner class ActualizeSwitchStateCommand : ViewCommand<MoreView>(
        "actualizeSwitchState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MoreView) {
            view.actualizeSwitchState()
        }
    }


    inner class HideProgressCommand : ViewCommand<MoreView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MoreView) {
            view.hideProgress()
        }
    }


    inner class ShowProgressCommand : ViewCommand<MoreView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MoreView) {
            view.showProgress()
        }
    }


    /**
     * The fragment is held in the command until it is applied to a view, once.
     */
    inner class OpenFragmentCommand(fragment: Fragment) : ViewCommand<MoreView>(
        "openFragment",
        OneExecutionStateStrategy::class.java
    ) {
        val fmt: Fragment
        override fun apply(view: MoreView) {
            view.openFragment(fmt)
        }

        init {
            fmt = fragment
        }
    }
}
