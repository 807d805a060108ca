/*
 * Records each DChartView call as a ViewCommand and hands it to mViewCommands under that command's
 * strategy. It then applies the call to every attached view, so views that attach later can be
 * replayed the queued chart, archive and progress state. When no view is attached, each method
 * returns after beforeApply and skips afterApply, so the command only waits in the queue.
 */
package rmg.android.dfm.ui.screens.dchart

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.ui.model.ParadeTrackModel
import rmg.android.dfm.ui.model.RecordModel

/**
 * Every override keeps the same order: beforeApply, an early return when there are no views, the
 * loop over views, then afterApply. Keep this order when adding a method, because afterApply is
 * where a one-time command leaves the queue.
 */
class `DChartView$$State` : MvpViewState<DChartView>(), DChartView {

    override fun setParadeTracks(paradeTracks: List<ParadeTrackModel>) {
        val command = SetParadeTracksCommand(paradeTracks)
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays queued from beforeApply and runs on the next
        // attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.setParadeTracks(paradeTracks)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy only the newest UpdateTrackCommand stays queued, so a late view
     * replays only the last changed track.
     */
    override fun updateTrack(trackModel: ParadeTrackModel) {
        val command = UpdateTrackCommand(trackModel)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.updateTrack(trackModel)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A newer play request replaces the queued one, so a reattached view replays only the last
     * record asked to play.
     */
    override fun playRecord(record: RecordModel) {
        val command = PlayRecordCommand(record)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.playRecord(record)
        }
        mViewCommands.afterApply(command)
    }

    override fun updateRecord(record: RecordModel) {
        val command = UpdateRecordCommand(record)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.updateRecord(record)
        }
        mViewCommands.afterApply(command)
    }

    override fun shareRecordLink(link: String) {
        // The share command leaves the queue once a view has received it.
        val command = ShareRecordLinkCommand(link)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.shareRecordLink(link)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command carries both the broadcast and its records, and a later archive load replaces
     * the queued one.
     */
    override fun onDChartBroadcastLoaded(broadcast: Broadcast, records: List<RecordModel>) {
        val command = OnDChartBroadcastLoadedCommand(broadcast, records)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.onDChartBroadcastLoaded(broadcast, records)
        }
        mViewCommands.afterApply(command)
    }

    override fun playTrack(trackModel: ParadeTrackModel) {
        val command = PlayTrackCommand(trackModel)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.playTrack(trackModel)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show are separate command classes, so both can sit in the queue, and the newer one
     * moves to the end. For example, show, hide, show leaves hide then show, and a reattached view
     * ends up showing progress.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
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
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OpenFragmentCommand uses OneExecutionStateStrategy, so afterApply drops it and it is not
     * replayed to later views.
     */
    override fun openFragment(fmt: Fragment) {
        val command = OpenFragmentCommand(fmt)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.openFragment(fmt)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command tag and the class argument picks the queue
     * strategy; apply is what runs when the queue replays the command.
     */
    inner class SetParadeTracksCommand internal constructor(val paradeTracks: List<ParadeTrackModel>) :
        ViewCommand<DChartView>("setParadeTracks", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.setParadeTracks(paradeTracks)
        }
    }

    inner class UpdateTrackCommand internal constructor(val trackModel: ParadeTrackModel) :
        ViewCommand<DChartView>("updateTrack", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.updateTrack(trackModel)
        }
    }

    inner class PlayRecordCommand internal constructor(val record: RecordModel) :
        ViewCommand<DChartView>("playRecord", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.playRecord(record)
        }
    }

    inner class UpdateRecordCommand internal constructor(val record: RecordModel) :
        ViewCommand<DChartView>("updateRecord", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.updateRecord(record)
        }
    }

    inner class ShareRecordLinkCommand internal constructor(val link: String) :
        ViewCommand<DChartView>("shareRecordLink", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.shareRecordLink(link)
        }
    }

    inner class OnDChartBroadcastLoadedCommand internal constructor(val broadcast: Broadcast, val records: List<RecordModel>) :
        ViewCommand<DChartView>("onDChartBroadcastLoaded", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.onDChartBroadcastLoaded(broadcast, records)
        }
    }

    inner class PlayTrackCommand internal constructor(val trackModel: ParadeTrackModel) :
        ViewCommand<DChartView>("playTrack", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.playTrack(trackModel)
        }
    }

    /**
     * Takes no arguments, so every queued hide is identical and at most one stays queued.
     */
    inner class HideProgressCommand internal constructor() :
        ViewCommand<DChartView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<DChartView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.showProgress()
        }
    }

    /**
     * Keeps a reference to the Fragment for as long as the command waits in the queue.
     */
    inner class OpenFragmentCommand internal constructor(val fmt: Fragment) :
        ViewCommand<DChartView>("openFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DChartView) {
            view.openFragment(fmt)
        }
    }
}
