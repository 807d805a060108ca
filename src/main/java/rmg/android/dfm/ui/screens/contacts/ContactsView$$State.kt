/*
 * Sits between a presenter and any attached ContactsView. Each call is recorded as a command in
 * the view state's queue and then forwarded to every attached view. When no view is attached, the
 * method returns right after queuing. The command therefore stays in the queue, and the MVP
 * library replays it when a view attaches.
 */
package rmg.android.dfm.ui.screens.contacts

import androidx.fragment.app.Fragment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `ContactsView$$State` : MvpViewState<ContactsView>(), ContactsView {

    /**
     * The command leaves the queue once a view has opened the fragment.
     */
    inner class OpenFragmentCommand(val fmt: Fragment) : ViewCommand<ContactsView>(
            "openFragment", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ContactsView) {
            view.openFragment(fmt)
        }
    }

    /**
     * AddToEndSingleStrategy keeps a single queued copy of this command, so repeated calls do not
     * pile up.
     */
    inner class ShowProgressCommand : ViewCommand<ContactsView>(
            "showProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContactsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<ContactsView>(
            "hideProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContactsView) {
            view.hideProgress()
        }
    }

    /**
     * The command is queued first, and the method stops early when no view is attached, skipping
     * afterApply. Otherwise every view is updated before afterApply lets the strategy finish with
     * the command. showProgress and openFragment follow the same steps.
     */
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

    override fun openFragment(fragment: Fragment) {
        val command = OpenFragmentCommand(fragment)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.openFragment(fragment)
        }
        mViewCommands.afterApply(command)
    }
}
