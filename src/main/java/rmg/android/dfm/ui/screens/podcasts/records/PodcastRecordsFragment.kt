/*
 * Shows a podcast's records in a list under its cover and title, sends row taps to the presenter
 * and plays the chosen record through its own AudioPlayerManager. The presenter drives the view
 * methods that toggle progress, fill the list and refresh single rows. Player callbacks report
 * play or stop state to the presenter, which then asks for those row refreshes. Starting a record
 * stops the app's media playback, and EventBus playback events, received only between onStart and
 * onStop, can stop it again while a record plays.
 */
package rmg.android.dfm.ui.screens.podcasts.records

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rmg.android.dfm.R
import rmg.android.dfm.extensions.loadImage
import rmg.android.dfm.extensions.shareLink
import rmg.android.dfm.media.AudioPlayerManager
import rmg.android.dfm.ui.base.BaseFragment
import rmg.android.dfm.ui.base.ChildFragment
import rmg.android.dfm.ui.holder.RecordVHBuilder
import rmg.android.dfm.ui.model.RecordModel
import rmg.android.dfm.ui.screens.podcasts.PodcastsFragment
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.app.CoreRMGApp
import rmg.droid.rmgcore.event.PlaybackStatusEvent

import ru.lliepmah.lib.UniversalAdapter

class PodcastRecordsFragment : BaseFragment(), PodcastRecordsView, ChildFragment {

    /**
     * Null until the first playRecord; each new record replaces it with a fresh manager after the
     * old one is reset.
     */
    private var playerManager: AudioPlayerManager? = null

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: PodcastRecordsPresenter
    /**
     * Set to true by stopPlaying and read by onPlaybackStatusEvent.
     */
    private var stopRadio = false
    /**
     * Bound to the main looper so the refreshes posted by updateRecord run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built on first use in initViews, and the bound references read presenter at that moment, so
     * injection must already have run.
     */
    private val podcastRecordsAdapter by lazy {
        UniversalAdapter(RecordVHBuilder(presenter::onShareRecord, presenter::onPlayRecord))
    }

    /**
     * Null when the fragment has no activity or the application isn't a CoreRMGApp.
     */
    private val app: CoreRMGApp?
        get() = activity?.application as? CoreRMGApp

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_podcast_records, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as? CoreRMGApp)?.analyticsService?.logScreen(
            getString(R.string.label_podcast_records)
        )
        // Missing arguments fall back to empty strings instead of failing.
        val title = arguments?.getString(PODCAST_NAME_ARG) ?: ""
        val imageUrl = arguments?.getString(PODCAST_IMAGE_ARG) ?: ""
        requireView().findViewById<ImageView>(R.id.ivCover).loadImage(imageUrl)
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
    }

    override fun initComponent() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        // With no item animator, notifyItemChanged redraws a row without the default change
        // animation.
        requireView().findViewById<RecyclerView>(R.id.rvPodcastRecords).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.rvPodcastRecords).adapter = podcastRecordsAdapter
        val podcastId = arguments?.getString(PODCAST_ID_ARG) ?: ""
        presenter.loadData(podcastId)
    }

    override val state: UiState.MoreState = UiState.MoreState

    override fun onStart() {
        super.onStart()
        // A sticky PlaybackStatusEvent that is already posted gets delivered as soon as this
        // registers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // The manager stays in the field after a pause and is reset again before playRecord
        // replaces it.
        playerManager?.reset()
    }

    override fun updateRecord(record: RecordModel) {
        // Posting defers both the lookup and the refresh to the main thread, whichever thread
        // calls this.
        handler.post {
            podcastRecordsAdapter.notifyItemChanged(podcastRecordsAdapter.indexOf(record))
        }
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun onRecordsLoaded(broadcastRecordsList: List<RecordModel>) {
        // The fade starts before the data swap, so the list change is animated.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.rvPodcastRecords), Fade())
        podcastRecordsAdapter.replaceAll(broadcastRecordsList)
        podcastRecordsAdapter.notifyDataSetChanged()
    }

    override fun back() {
        musicActivity.push(PodcastsFragment.newInstance())
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPlaybackStatusEvent(event: PlaybackStatusEvent) {
        Log.d("TESTING", "onPlaybackStatusEvent stopRadio= $stopRadio")
        // Removing the sticky event keeps it from being redelivered on the next register in
        // onStart.
        EventBus.getDefault().removeStickyEvent(event)
        // Only while a record plays: once it stops, the radio may play again.
        if (stopRadio && playerManager?.isPlaying() == true) {
            stopPlaying()
        }
    }

    private fun stopPlaying() {
        // Marks that a record has taken over from the app's media playback.
        stopRadio = true
        app?.mediaRepository?.stopPlaying()
    }

    override fun shareRecordLink(link: String) {
        shareLink(link)
    }

    override fun playRecord(record: RecordModel) {
        // Tapping the record that is already playing stops it, and any other tap starts that
        // record. For example, with record A playing, tapping A resets the player and marks A
        // stopped, while tapping B stops the radio, resets A's player and creates a new player for
        // B.
        if (playerManager?.currentPlayingLink == record.link && playerManager?.isPlaying() == true) {
            playerManager?.reset()
            presenter.onStopState(record)
        } else {
            stopPlaying()
            playerManager?.reset()
            playerManager = AudioPlayerManager().apply {
                // context!! throws if the fragment is detached. Loading and playing both mark the
                // row as playing, while error, idle and end all mark it as stopped.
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

    companion object {

        private const val PODCAST_ID_ARG = "podcast_id"
        private const val PODCAST_NAME_ARG = "podcast_name"
        private const val PODCAST_IMAGE_ARG = "podcast_image"

        /**
         * onViewCreated and initViews read these strings back under the keys above.
         */
        fun newInstance(podcastId: String, podcastName: String, podcastImage: String): PodcastRecordsFragment {
            val fragment = PodcastRecordsFragment()
            val arguments = Bundle()
            arguments.putString(PODCAST_ID_ARG, podcastId)
            arguments.putString(PODCAST_NAME_ARG, podcastName)
            arguments.putString(PODCAST_IMAGE_ARG, podcastImage)
            fragment.arguments = arguments
            return fragment
        }
    }
}
