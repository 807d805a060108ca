/*
 * Wraps each NewsView call in a command object, records it in mViewCommands and then forwards it
 * to every attached view. Recording happens before the no-view check, so a call made while no view
 * is attached is only queued, and it is replayed when a view attaches. Each command names its
 * strategy, which decides what stays in the queue: AddToEndSingleStrategy keeps only the latest
 * command of the same type, and OneExecutionStateStrategy drops a command once it has been
 * applied.
 */
package rmg.android.dfm.ui.screens.news

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.entity.News

class `NewsView$$State` : MvpViewState<NewsView>(), NewsView {
    override fun setInfoblocks(infoblocks: List<Infoblock>) {
        val command = SetInfoblocksCommand(infoblocks)
        // beforeApply lets the strategy update the queue first, e.g. a newer setInfoblocks
        // replaces an older one.
        mViewCommands.beforeApply(command)
        // With no view attached the call ends here: the queued command is applied when a view
        // attaches, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setInfoblocks(infoblocks)
        }
        // afterApply gives the strategy its chance to drop the command after delivery;
        // AddToEndSingleStrategy keeps it queued.
        mViewCommands.afterApply(command)
    }

    override fun setNewsList(newsList: List<News>) {
        val command = SetNewsListCommand(newsList)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setNewsList(newsList)
        }
        mViewCommands.afterApply(command)
    }

    override fun addNewsList(newsList: List<News>) {
        // Each page arrives through this command, and the strategy keeps only the latest
        // AddNewsListCommand, so replay gives a newly attached view just the last page; the
        // presenter's initData sends the full list through setNewsList.
        val command = AddNewsListCommand(newsList)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.addNewsList(newsList)
        }
        mViewCommands.afterApply(command)
    }

    override fun clear() {
        // ClearCommand and the list commands are separate types, so all of them can stay queued;
        // replay applies them in the order of their latest calls.
        val command = ClearCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.clear()
        }
        mViewCommands.afterApply(command)
    }


    /**
     * This command stays queued after delivery, like onPageLoadError, so each is sent again to a
     * newly attached view.
     */
    override fun onPagesLoaded() {
        val command = OnPagesLoadedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onPagesLoaded()
        }
        mViewCommands.afterApply(command)
    }

    override fun onPageLoadError() {
        val command = OnPageLoadErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onPageLoadError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showErrorView() {
        val command = ShowErrorViewCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showErrorView()
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmpty()
        }
        mViewCommands.afterApply(command)
    }

    override fun openInfoUrl(url: String) {
        val command = OpenInfoUrlCommand(url)
        // openInfoUrl is one-execution: with no view attached the URL waits in the queue, and once
        // delivered it is removed, so it is not reopened on reattach.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openInfoUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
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

    override fun showProgress() {
        // ShowProgressCommand and HideProgressCommand are different types, so both can be queued;
        // e.g. show, hide, show leaves [hide, show], and replay ends with progress visible.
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

    /**
     * Like openInfoUrl, this is removed from the queue after delivery, or held until a view
     * attaches.
     */
    override fun openFragment(fmt: Fragment) {
        val command = OpenFragmentCommand(fmt)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openFragment(fmt)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments so that replay can call the view with the same values.
     */
    inner class SetInfoblocksCommand(
        val infoblocks: List<Infoblock>
    ) : ViewCommand<NewsView>(
        "setInfoblocks", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.setInfoblocks(infoblocks)
        }
    }

    inner class SetNewsListCommand(
        val newsList: List<News>
    ) : ViewCommand<NewsView>(
        "setNewsList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.setNewsList(newsList)
        }
    }

    inner class AddNewsListCommand(
        val newsList: List<News>
    ) : ViewCommand<NewsView>(
        "addNewsList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.addNewsList(newsList)
        }
    }

    inner class ClearCommand : ViewCommand<NewsView>(
        "clear", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.clear()
        }
    }

    inner class OnPagesLoadedCommand : ViewCommand<NewsView>(
        "onPagesLoaded", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.onPagesLoaded()
        }
    }

    inner class OnPageLoadErrorCommand : ViewCommand<NewsView>(
        "onPageLoadError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.onPageLoadError()
        }
    }

    inner class ShowErrorViewCommand : ViewCommand<NewsView>(
        "showErrorView", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.showErrorView()
        }
    }

    inner class ShowEmptyCommand : ViewCommand<NewsView>(
        "showEmpty", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.showEmpty()
        }
    }

    inner class OpenInfoUrlCommand(
        val url: String
    ) : ViewCommand<NewsView>(
        "openInfoUrl", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.openInfoUrl(url)
        }
    }

    inner class HideProgressCommand : ViewCommand<NewsView>(
        "hideProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<NewsView>(
        "showProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.showProgress()
        }
    }

    /**
     * Holds the Fragment instance until a view has opened it.
     */
    inner class OpenFragmentCommand(
        val fmt: Fragment
    ) : ViewCommand<NewsView>(
        "openFragment", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NewsView) {
            view.openFragment(fmt)
        }
    }
}
