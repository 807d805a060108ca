/*
 * Stands between the presenter and any attached PodcastsView. Each call is wrapped in a command,
 * recorded through mViewCommands, then forwarded to every attached view. Progress and list
 * commands use AddToEndSingleStrategy, so only the latest of each kind is kept and replayed to a
 * view that attaches later. openFragment instead uses OneExecutionStateStrategy.
 */
package rmg.android.dfm.ui.screens.podcasts

import androidx.fragment.app.Fragment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import rmg.android.dfm.entity.Broadcast

open class `PodcastsView$$State` : MvpViewState<PodcastsView>(), PodcastsView {


    public override fun onBroadcastLoaded(broadcastList: List<Broadcast>) {
        val command = OnBroadcastLoadedCommand(broadcastList)
        // beforeApply runs before the no-view check, so the command is recorded even with no view
        // attached. In that case afterApply is skipped.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onBroadcastLoaded(broadcastList)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Keeps the exact list it was given, so a replay after reattaching shows the last loaded list
     * without reloading it.
     */
    open inner class OnBroadcastLoadedCommand(
            public val broadcastList: List<Broadcast>
    ) : ViewCommand<PodcastsView>("onBroadcastLoaded", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: PodcastsView) {
            view.onBroadcastLoaded(broadcastList)
        }
    }


    public override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideProgress()
        }
        mViewCommands.afterApply(command)
    }


    open inner class HideProgressCommand : ViewCommand<PodcastsView>("hideProgress", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: PodcastsView) {
            view.hideProgress()
        }
    }


    public override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }


    open inner class ShowProgressCommand : ViewCommand<PodcastsView>("showProgress", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: PodcastsView) {
            view.showProgress()
        }
    }


    /**
     * An openFragment call stays queued only until a view has received it.
     */
    public override fun openFragment(fmt: Fragment) {
        // The fragment instance is built by the caller and held in the command, so a delayed
        // delivery opens that same instance.
        val command = OpenFragmentCommand(fmt)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openFragment(fmt)
        }
        // For this strategy, afterApply drops the command once the views have received it, so a
        // later attach does not open the fragment again.
        mViewCommands.afterApply(command)
    }


    open inner class OpenFragmentCommand(
            public val fmt: Fragment
    ) : ViewCommand<PodcastsView>("openFragment", OneExecutionStateStrategy::class.java) {
        public override fun apply(view: PodcastsView) {
            view.openFragment(fmt)
        }
    }
}
