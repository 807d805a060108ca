/*
 * Loads the hit-parade chart and the broadcast archive through NetworkService and turns them into
 * ParadeTrackModel and RecordModel lists. It caches those lists and pushes them to the view state.
 * The chart loads on the first attach, and the archive loads only on the first archive click.
 * Play, stop and like events change the cached models in place and send per-item updates, so
 * starting one item stops the one that was playing before.
 */
package rmg.android.dfm.ui.screens.dchart

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import rmg.android.dfm.app.Config
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.entity.HitParade
import rmg.android.dfm.extensions.applySchedulers
import rmg.android.dfm.network.NetworkService
import rmg.android.dfm.ui.base.BasePresenter
import rmg.android.dfm.ui.model.ParadeTrackModel
import rmg.android.dfm.ui.model.RecordModel
import ru.kodep.quickeaters.di.PerFragment

@InjectViewState
@PerFragment
class DChartPresenter @Inject constructor(
        private val networkService: NetworkService
) : BasePresenter<DChartView>() {

    /**
     * Null until the matching load succeeds; onDChartClick and onArchiveClick reuse these instead
     * of fetching again.
     */
    private var paradeTracks: List<ParadeTrackModel>? = null
    /**
     * Set together with broadcast in onDChartBroadcastLoaded; onArchiveClick reuses the cache only
     * when both are non-null.
     */
    private var records: List<RecordModel>? = null
    private var broadcast: Broadcast? = null

    /**
     * Moxy calls this once per presenter, so a recreated view gets the queued state rather than a
     * second load.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDChart()
    }

    private fun loadDChart() {
        viewState.showProgress()
        networkService
                .loadDChart()
                .applySchedulers()
                .subscribe(this::onDChartLoaded, this::onDChartLoadError)
                .unsubscribeOnDestroy()
    }

    private fun loadArchive() {
        viewState.showProgress()
        networkService
                .loadDChartArchive()
                .applySchedulers()
                .subscribe(this::onDChartBroadcastLoaded, this::onDChartLoadError)
                .unsubscribeOnDestroy()
    }

    /**
     * Builds the sorted chart list from won_tracks, taking each track's order from the won_entries
     * item whose track_id matches its id.
     */
    private fun onDChartLoaded(hitParade: HitParade) {
        viewState.hideProgress()
        val favoriteTracks = networkService.favoriteParadeTrackIds
        // A null won_tracks ends as an empty list through orEmpty.
        val paradeTracks = hitParade.won_tracks?.map {
            // A track with no matching entry gets order -1, so the sort puts it first: orders 2,
            // -1, 1 come out as -1, 1, 2.
            val ord = hitParade.won_entries?.firstOrNull { track -> track.track_id == it.id }?.order ?: -1
            // Null fields become empty strings, and previewUrl is prefixed with Config.BASE_URL
            // only when preview_path is present.
            return@map ParadeTrackModel(
                    id = it.id ?: "",
                    order = ord,
                    title = it.name ?: "",
                    artist = it.artist?.name ?: "",
                    imageUrl = it.picture_path ?: "",
                    previewUrl = it.preview_path?.let { p -> Config.BASE_URL + p } ?: "",
                    isFavorited = favoriteTracks.contains(it.id),
                    isPlaying = false,
                    rating = it.rating
            )
        }?.sortedBy { it.order }.orEmpty()

        // The same list instance goes to the view and into the cache, so later in-place model
        // changes show in both.
        viewState.setParadeTracks(paradeTracks)
        this.paradeTracks = paradeTracks
    }

    /**
     * The emitted Boolean becomes the model's favorite flag in onTrackLikeLoaded; failures go
     * straight to onError.
     */
    fun onTrackLikeClick(trackModel: ParadeTrackModel) {
        viewState.showProgress()
        networkService
                .toggleVoteTrack(trackModel.id)
                .applySchedulers()
                .subscribe({ onTrackLikeLoaded(trackModel, it) }, this::onError)
                .unsubscribeOnDestroy()
    }

    fun onShareRecord(recordModel: RecordModel) {
        viewState.shareRecordLink(recordModel.link)
    }

    fun onPlayTrack(trackModel: ParadeTrackModel) {
        viewState.playTrack(trackModel)
    }

    fun onPlayRecord(recordModel: RecordModel) {
        viewState.playRecord(recordModel)
    }

    /**
     * Marks the track playing and clears the first other cached track flagged as playing, matched
     * by id rather than identity. It also stops every playing record and sends an update for each
     * model it changed.
     */
    fun onPlayState(track: ParadeTrackModel) {
        track.isPlaying = true
        viewState.updateTrack(track)

        val other = paradeTracks?.firstOrNull { it.id != track.id && it.isPlaying }
        if (other != null) {
            other.isPlaying = false
            viewState.updateTrack(other)
        }

        records?.filter { it.isPlaying }?.forEach {
            it.isPlaying = false
            viewState.updateRecord(it)
        }
    }

    /**
     * Mirror of the track overload: the record plays, the first other playing record stops, and
     * all playing tracks stop.
     */
    fun onPlayState(record: RecordModel) {
        record.isPlaying = true
        viewState.updateRecord(record)

        val other = records?.firstOrNull { it.id != record.id && it.isPlaying }
        if (other != null) {
            other.isPlaying = false
            viewState.updateRecord(other)
        }

        paradeTracks?.filter { it.isPlaying }?.forEach {
            it.isPlaying = false
            viewState.updateTrack(it)
        }
    }

    fun onStopState(record: RecordModel) {
        record.isPlaying = false
        viewState.updateRecord(record)
    }

    fun onStopState(track: ParadeTrackModel) {
        track.isPlaying = false
        viewState.updateTrack(track)
    }

    /**
     * Falls back to a fresh load when nothing is cached, for example after the first load failed.
     */
    fun onDChartClick() {
        paradeTracks?.let {
            viewState.setParadeTracks(it)
        } ?: loadDChart()
    }

    /**
     * The non-null assertions below are covered by this check on both fields.
     */
    fun onArchiveClick() {
        if (records != null && broadcast != null) {
            viewState.onDChartBroadcastLoaded(broadcast!!, records!!)
        } else {
            loadArchive()
        }
    }

    /**
     * Stores the broadcast and maps its records; a null records list gives an empty list, and a
     * null id, date or url gives an empty string. The view receives both before the records are
     * cached.
     */
    private fun onDChartBroadcastLoaded(broadcast: Broadcast) {
        viewState.hideProgress()
        this.broadcast = broadcast

        val records = broadcast.records?.map {
            RecordModel(it.id ?: "", it.created_at?.dateFormatted ?: "", "", false, it.url ?: "")
        } ?: emptyList()
        viewState.onDChartBroadcastLoaded(broadcast, records)
        this.records = records
    }

    /**
     * Changes the clicked model in place, so the cached list keeps the new flag too.
     */
    private fun onTrackLikeLoaded(trackModel: ParadeTrackModel, isFavorited: Boolean) {
        viewState.hideProgress()
        trackModel.isFavorited = isFavorited
        viewState.updateTrack(trackModel)
    }

    /**
     * Chart and archive failures both end in the shared onError.
     */
    private fun onDChartLoadError(error: Throwable) {
        onError(error)
    }
}
