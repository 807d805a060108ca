/*
 * Loads a broadcast's releases from the network, turns them into a flat list of RecordModels and
 * hands that list to the view. It then keeps each record's playing flag in step with the player
 * callbacks that the view relays. Share and play taps go straight back to the view.
 */
package rmg.android.dfm.ui.screens.podcasts.records

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter
import rmg.android.dfm.ui.model.RecordModel

import ru.kodep.quickeaters.di.PerFragment

@InjectViewState
@PerFragment
class PodcastRecordsPresenter @Inject constructor(private val networkService: NetworkService) : BasePresenter<PodcastRecordsView>() {

    /**
     * Set only when the load succeeds, so calling onPlayState before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var records: List<RecordModel>

    fun loadData(broadcastId: String) {
        viewState.showProgress()
        val subscription = networkService.broadcastReleaseList(broadcastId)
            .applySchedulers()
            .subscribe(this::onBroadcastReleaseListLoaded, this::onBroadcastReleaseListError)
        // Ties the request to the presenter's lifetime through BasePresenter.
        unsubscribeOnDestroy(subscription)
    }

    fun onShareRecord(recordModel: RecordModel) {
        viewState.shareRecordLink(recordModel.link)
    }

    fun onPlayRecord(recordModel: RecordModel) {
        viewState.playRecord(recordModel)
    }

    private fun onBroadcastReleaseListLoaded(broadcastList: List<Broadcast>) {
        viewState.hideProgress()
        // Each broadcast's records become models titled by the broadcast's guest, else by the
        // record's formatted date, else by an empty string. A broadcast with null records adds
        // nothing, and every model starts out not playing.
        this.records = broadcastList.flatMap { broadcast ->
            broadcast.records?.map { record ->
                RecordModel(
                    record.id ?: "",
                    broadcast.guest ?: record.created_at?.dateFormatted ?: "",
                    "",
                    false,
                    record.url ?: ""
                )
            } ?: emptyList()
        }
        viewState.onRecordsLoaded(records)
    }

    private fun onBroadcastReleaseListError(throwable: Throwable) {
        onError(throwable)
    }

    fun onPlayState(record: RecordModel) {
        record.isPlaying = true
        viewState.updateRecord(record)
        // Only one record may be marked as playing at a time
        records.firstOrNull { it.id != record.id && it.isPlaying }
            ?.also {
                it.isPlaying = false
                viewState.updateRecord(it)
            }
    }

    fun onStopState(record: RecordModel) {
        record.isPlaying = false
        viewState.updateRecord(record)
    }
}
