/*
 * Stands between the podcast records presenter and its views: each call is wrapped in a command,
 * handed to the command queue for its strategy, forwarded to every attached view, and kept for
 * replay to views that attach later. Data flows from the presenter into a state method, then into
 * the command queue, then out to the views. The queue and the set of attached views are the shared
 * state, both inherited from MvpViewState. Calls made while no view is attached only touch the
 * queue.
 */
package rmg.android.dfm.ui.screens.podcasts.records

import androidx.fragment.app.Fragment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import rmg.android.dfm.ui.model.RecordModel

class `PodcastRecordsView$$State` :
    MvpViewState<PodcastRecordsView>(),
    PodcastRecordsView {

    /**
     * Every override follows the same order: build the command, let beforeApply place it in the
     * queue by its strategy, then deliver it live. With AddToEndSingleStrategy a second
     * onRecordsLoaded replaces the first in the queue, so a view that attaches later gets only the
     * newest list.
     */
    override fun onRecordsLoaded(broadcastRecordsList: List<RecordModel>) {
        var viewCommand = OnRecordsLoadedCommand(broadcastRecordsList)
        mViewCommands.beforeApply(viewCommand)

        // With no view attached the call is not delivered now, and the queued command is what
        // reaches the next view. afterApply is skipped, so a one-shot command stays pending until
        // then.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onRecordsLoaded(broadcastRecordsList)
            }
            // afterApply runs once, after every attached view has been called; for the one-shot
            // strategy this is where the command leaves the queue.
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun playRecord(record: RecordModel) {
        var viewCommand = PlayRecordCommand(record)
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.playRecord(record)
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun updateRecord(record: RecordModel) {
        var viewCommand = UpdateRecordCommand(record)
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateRecord(record)
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun shareRecordLink(link: String) {
        var viewCommand = ShareRecordLinkCommand(link)
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.shareRecordLink(link)
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun hideProgress() {
        var viewCommand = HideProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideProgress()
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun showProgress() {
        var viewCommand = ShowProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress()
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    override fun openFragment(fragment: Fragment) {
        var viewCommand = OpenFragmentCommand(fragment)
        mViewCommands.beforeApply(viewCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openFragment(fragment)
            }
            mViewCommands.afterApply(viewCommand)
        }
    }

    inner class OnRecordsLoadedCommand(
        val broadcastRecordsList: List<RecordModel>
    ) : ViewCommand<PodcastRecordsView>("onRecordsLoaded", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PodcastRecordsView) {
            view.onRecordsLoaded(broadcastRecordsList)
        }
    }

    /**
     * playRecord and updateRecord use separate tags, so each keeps its own latest record, and a
     * reattached view gets playRecord called again with the last record played.
     */
    inner class PlayRecordCommand(
        val record: RecordModel
    ) : ViewCommand<PodcastRecordsView>("playRecord", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PodcastRecordsView) {
            view.playRecord(record)
        }
    }

    inner class UpdateRecordCommand(
        val record: RecordModel
    ) : ViewCommand<PodcastRecordsView>("updateRecord", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PodcastRecordsView) {
            view.updateRecord(record)
        }
    }

    /**
     * The link leaves the queue once a view has shared it.
     */
    inner class ShareRecordLinkCommand(
        val link: String
    ) : ViewCommand<PodcastRecordsView>("shareRecordLink", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PodcastRecordsView) {
            view.shareRecordLink(link)
        }
    }

    inner class HideProgressCommand
        : ViewCommand<PodcastRecordsView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PodcastRecordsView) {
            view.hideProgress()
        }
    }

    /**
     * Show and hide progress have different tags, so both can sit in the queue. After showProgress
     * then hideProgress the queue holds show then hide, and replay ends with the progress hidden.
     */
    inner class ShowProgressCommand
        : ViewCommand<PodcastRecordsView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PodcastRecordsView) {
            view.showProgress()
        }
    }

    /**
     * Keeps the Fragment instance itself until one view has opened it.
     */
    inner class OpenFragmentCommand(
        val fmt: Fragment
    ) : ViewCommand<PodcastRecordsView>("openFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PodcastRecordsView) {
            view.openFragment(fmt)
        }
    }
}
