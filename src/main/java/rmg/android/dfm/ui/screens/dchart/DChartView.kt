package rmg.android.dfm.ui.screens.dchart

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.ui.base.BaseView
import rmg.android.dfm.ui.model.ParadeTrackModel
import rmg.android.dfm.ui.model.RecordModel

/**
 * Every method declared here but the share is queued with AddToEndSingleStrategy. A newer call
 * replaces the queued command of the same type and is replayed to views that attach later; the
 * share reaches one view once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DChartView : BaseView {

    fun setParadeTracks(paradeTracks: List<ParadeTrackModel>)
    fun playTrack(trackModel: ParadeTrackModel)
    fun updateTrack(trackModel: ParadeTrackModel)

    fun onDChartBroadcastLoaded(broadcast: Broadcast, records: List<RecordModel>)
    fun playRecord(record: RecordModel)
    fun updateRecord(record: RecordModel)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareRecordLink(link: String)
}
