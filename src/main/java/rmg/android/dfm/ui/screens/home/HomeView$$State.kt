/*
 * Records each HomeView call as a command object so that calls made while no view is attached are
 * kept and replayed once one attaches. Every override wraps its arguments in an inner command and
 * passes it to mViewCommands.beforeApply. It then forwards the call directly to each attached
 * view, and only then calls afterApply so the strategy can drop one-shot commands. Each command's
 * apply repeats the same call on a view during replay, and its strategy class decides what stays
 * queued.
 */
package rmg.android.dfm.ui.screens.home

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.ui.model.ChannelModel

class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {

    override fun setActions(infoblocks: List<Infoblock>) {

        val command = SetActionsCommand(infoblocks)
        // Queues the command under its strategy before any view sees it, so a view that attaches
        // later gets it replayed from this queue.
        mViewCommands.beforeApply(command)
        // With no view attached, both the loop and afterApply are skipped, so the command stays
        // queued until the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setActions(infoblocks)
            }
            // Runs only after every attached view got the call; for a OneExecutionStateStrategy
            // command this is the point where it leaves the queue.
            mViewCommands.afterApply(command)
        }
    }

    override fun setData(channels: List<ChannelModel>) {

        val command = SetDataCommand(channels)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setData(channels)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun openInfoUrl(url: String) {

        val command = OpenInfoUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openInfoUrl(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideProgress() {

        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showProgress() {

        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun openFragment(fragment: Fragment) {

        val command = OpenFragmentCommand(fragment)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openFragment(fragment)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A second setActions while detached removes this command, so the replay passes only the
     * newest list.
     */
    inner class SetActionsCommand(val infoblocks: List<Infoblock>) :
            ViewCommand<HomeView>("setActions", AddToEndSingleStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.setActions(infoblocks)
        }
    }

    inner class SetDataCommand(val channels: List<ChannelModel>) :
            ViewCommand<HomeView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.setData(channels)
        }
    }

    /**
     * This command leaves the queue once a view has opened the URL.
     */
    inner class OpenInfoUrlCommand(val url: String) :
            ViewCommand<HomeView>("openInfoUrl", OneExecutionStateStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.openInfoUrl(url)
        }
    }

    /**
     * Show and hide are separate command classes, so each replaces only its own kind: show, hide,
     * show while detached leaves hide then show queued, and the replay ends with progress visible.
     */
    inner class HideProgressCommand :
            ViewCommand<HomeView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand :
            ViewCommand<HomeView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.showProgress()
        }
    }

    /**
     * Holds the Fragment instance itself until one view has opened it.
     */
    inner class OpenFragmentCommand(val fmt: Fragment) :
            ViewCommand<HomeView>("openFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.openFragment(fmt)
        }
    }

}
