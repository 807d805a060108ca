package rmg.android.dfm.ui.screens.podcasts.records

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import rmg.android.dfm.ui.base.BaseView
import rmg.android.dfm.ui.model.RecordModel

/**
 * Only each method's latest call is kept for replay, so a reattached view gets every method's last
 * arguments; the share alone reaches one view once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PodcastRecordsView : BaseView {
    fun onRecordsLoaded(broadcastRecordsList: List<RecordModel>)
    fun playRecord(record: RecordModel)
    fun updateRecord(record: RecordModel)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareRecordLink(link: String)
}
