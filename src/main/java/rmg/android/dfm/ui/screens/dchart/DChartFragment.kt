/*
 * Shows a chart screen that switches between a parade track list and an archive view made of one
 * broadcast, a title row and its records, all held in one shared adapter. Each toggle button
 * clears the list and asks the injected presenter to load, and the presenter answers through the
 * view methods that fill the list, refresh single rows and play audio. One AudioPlayerManager at a
 * time plays a preview or a record. Meanwhile, the stopRadio flag and the sticky playback status
 * events keep the app's radio stopped.
 */
package rmg.android.dfm.ui.screens.dchart

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fmt_d_chart.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rmg.android.dfm.R
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.extensions.shareLink
import rmg.android.dfm.media.AudioPlayerManager
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.holder.BroadcastLargeVHBuilder
import rmg.android.dfm.ui.holder.ParadeTrackVHBuilder
import rmg.android.dfm.ui.holder.RecordVHBuilder
import rmg.android.dfm.ui.holder.TitleDateVHBuilder
import rmg.android.dfm.ui.model.ParadeTrackModel
import rmg.android.dfm.ui.model.RecordModel
import rmg.android.dfm.ui.model.TitleDateModel
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp
import rmg.droid.rmgcore.event.PlaybackStatusEvent
import ru.lliepmah.lib.UniversalAdapter

class DChartFragment : BaseFragment(), DChartView {

  companion object {
    fun newInstance() = DChartFragment()
  }

  /**
   * Filled by fragmentComponent.inject in initComponent. The binder's providePresenter reads it,
   * and bind may replace it with the library's instance.
   */
  @Inject @InjectPresenter @get:ProvidePresenter lateinit var presenter: DChartPresenter

  /**
   * Lazy, so the presenter method references are taken on first use, after the field is set;
   * touching the adapter earlier would throw for the unset lateinit.
   */
  private val adapter by lazy {
    UniversalAdapter(ParadeTrackVHBuilder(presenter::onTrackLikeClick, presenter::onPlayTrack),
        BroadcastLargeVHBuilder(), TitleDateVHBuilder(),
        RecordVHBuilder(presenter::onShareRecord, presenter::onPlayRecord))
  }

  override val state = UiState.DChartState

  private val handler = Handler(Looper.getMainLooper())
  private var playerManager: AudioPlayerManager? = null
  private fun getApp() = activity?.application as? CoreRMGApp

  private var stopRadio = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.fmt_d_chart, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity?.application as? CoreRMGApp)?.analyticsService?.logScreen(
        getString(R.string.label_d_chart))
    btnDChart.isSelected = true
  }

  override fun initComponent() {
    fragmentComponent.inject(this)
  }

  override fun initViews() {
    // With no item animator, notifyItemChanged redraws a row without a change animation.
    rvDChart.itemAnimator = null
    rvDChart.adapter = adapter
    btnDChart.setOnClickListener {
      btnDChart.isSelected = true
      btnArchive.isSelected = false
      // Clearing before the load keeps rows of the other mode from showing while the presenter
      // fetches.
      clearList()
      presenter.onDChartClick()
    }
    btnArchive.setOnClickListener {
      btnDChart.isSelected = false
      btnArchive.isSelected = true
      clearList()
      presenter.onArchiveClick()
    }
  }

  override fun setParadeTracks(paradeTracks: List<ParadeTrackModel>) {
    TransitionManager.beginDelayedTransition(rvDChart, Fade())
    adapter.replaceAll(paradeTracks)
    adapter.notifyDataSetChanged()
  }

  override fun onDChartBroadcastLoaded(broadcast: Broadcast, records: List<RecordModel>) {
    TransitionManager.beginDelayedTransition(rvDChart, Fade())
    // Row order is fixed: the broadcast, a title row with an empty second text, then the records.
    // For example, three records give five rows.
    adapter.clear()

    adapter.add(broadcast)
    adapter.add(TitleDateModel(getString(R.string.label_archive_program), ""))
    adapter.addAll(records)
    adapter.notifyDataSetChanged()
  }

  override fun updateTrack(trackModel: ParadeTrackModel) {
    // Posting to the main looper lets the presenter call this from any thread; the row index is
    // looked up when the block runs.
    handler.post { adapter.notifyItemChanged(adapter.indexOf(trackModel)) }
  }

  private fun stopPlaying() {
    // Set before the stop so later status events stop the radio again while this screen's player
    // plays.
    stopRadio = true
    getApp()?.mediaRepository?.stopPlaying()
  }

  // while a preview or record started here plays, radio playback is stopped again on every status
  // change
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onPlaybackStatusEvent(event: PlaybackStatusEvent) {
    // Removing the sticky event once handled keeps a later registration from receiving the same
    // status again.
    EventBus.getDefault().removeStickyEvent(event)
    if (stopRadio && playerManager?.isPlaying == true) {
      stopPlaying()
    }
  }

  override fun shareRecordLink(link: String) {
    shareLink(link)
  }

  override fun onStart() {
    super.onStart()
    // Registering in onStart delivers the latest sticky status at once; unregistering in onStop
    // ends delivery while the fragment is stopped.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  override fun onPause() {
    super.onPause()
    // The reference is kept after reset, so the next play resets it again before replacing it.
    playerManager?.reset()
  }

  override fun updateRecord(record: RecordModel) {
    handler.post { adapter.notifyItemChanged(adapter.indexOf(record)) }
  }

  override fun playTrack(track: ParadeTrackModel) {
    // Tapping the preview that is already playing acts as a toggle: the player is reset and the
    // presenter marks the track stopped.
    if (playerManager?.currentPlayingLink == track.previewUrl && playerManager?.isPlaying == true) {
      playerManager?.reset()
      presenter.onStopState(track)
    } else {
      // Sets stopRadio, so while the preview plays every playback status event stops the radio again.
      stopPlaying()
      playerManager?.reset()
      // A fresh player is made for every play, replacing the old reference. context!! throws if
      // the fragment is detached.
      playerManager = AudioPlayerManager().apply {
        init(context!!, track.previewUrl,
            object : AudioPlayerManager.OnPlayerListener {
              // Loading and playing both report play state, so the row shows as active while
              // buffering; error, idle and end all report stop.
              override fun onPlay() {
                presenter.onPlayState(track)
              }

              override fun onLoading() {
                presenter.onPlayState(track)
              }

              override fun onError() {
                presenter.onStopState(track)
              }

              override fun onIdle() {
                presenter.onStopState(track)
              }

              override fun onEnded() {
                presenter.onStopState(track)
              }
            })
      }
    }
  }

  override fun playRecord(record: RecordModel) {
    // Same toggle as playTrack, matching on the record link instead of the preview URL.
    if (playerManager?.currentPlayingLink == record.link && playerManager?.isPlaying == true) {
      playerManager?.reset()
      presenter.onStopState(record)
    } else {
      stopPlaying()
      playerManager?.reset()
      playerManager = AudioPlayerManager().apply {
        init(context!!, record.link, object : AudioPlayerManager.OnPlayerListener {
          override fun onPlay() {
            presenter.onPlayState(record)
          }

          override fun onLoading() {
            presenter.onPlayState(record)
          }

          override fun onError() {
            presenter.onStopState(record)
          }

          override fun onIdle() {
            presenter.onStopState(record)
          }

          override fun onEnded() {
            presenter.onStopState(record)
          }
        })
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView(this)
  }

  override fun hideProgress() {
    progressBar.visibility = View.GONE
  }

  override fun showProgress() {
    progressBar.visibility = View.VISIBLE
  }

  private fun clearList() {
    adapter.clear()
    adapter.notifyDataSetChanged()
  }
}
