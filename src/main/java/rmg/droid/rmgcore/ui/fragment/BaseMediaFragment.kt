/*
 * Base for player screens: subclasses supply the layout and hooks, and this class links them to
 * the repository. Registration lasts from onStart to onStop. All three subscriptions are sticky,
 * so each start redelivers the latest playback, channel and history events, and a returning screen
 * shows the current state at once. User actions go straight to the repository, and like or dislike
 * marks apply to the selected channel's current track.
 */
package rmg.droid.rmgcore.ui.fragment

import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rmg.droid.rmgcore.analytics.AnalyticsService
import rmg.droid.rmgcore.app.CoreRMGApp
import rmg.droid.rmgcore.entity.Channel
import rmg.droid.rmgcore.event.PlaybackStatusEvent
import rmg.droid.rmgcore.event.UIUpdateEvent
import rmg.droid.rmgcore.event.UIUpdateHistoryEvent
import rmg.droid.rmgcore.media.MediaPlayerService
import rmg.droid.rmgcore.media.MediaRepository
import rmg.droid.rmgcore.preferences.removeSoundDisliked
import rmg.droid.rmgcore.preferences.removeSoundLiked
import rmg.droid.rmgcore.preferences.setSoundDisliked
import rmg.droid.rmgcore.preferences.setSoundLiked
import rmg.droid.rmgcore.ui.adapter.ChannelsPagerAdapter

/**
 * A player screen: while started it gets the player's sticky events and passes them to the hooks.
 */
abstract class BaseMediaFragment : Fragment() {

    /** Layout of one cover page; it holds an ImageView imgChannelCover. */
    abstract val mCoverLayoutRes: Int
    abstract var mVolume: Int
    abstract val timelineEnabled: Boolean

    /**
     * Resolved on every access through requireActivity, so these getters throw while the fragment
     * is detached.
     */
    private val app get() = requireActivity().application as CoreRMGApp

    protected val mMediaRepository: MediaRepository get() = app.mediaRepository
    protected val mAnalytics: AnalyticsService get() = app.analyticsService

    /**
     * Created on first use, once the subclass's layout id and the app's preferences can be read.
     */
    protected val mChannelsPagerAdapter by lazy {
        ChannelsPagerAdapter(mMediaRepository, mCoverLayoutRes, app.mediaPreferences.coverTransform)
    }

    abstract fun updatePlayback()
    abstract fun onChannelUpdated(channel: Channel)
    abstract fun onHistoryUpdated(channel: Channel)
    abstract fun setTimeline(progress: Int, timeProgress: String)

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    fun playAudio(position: Int) = mMediaRepository.playAudio(position)

    fun togglePlayStop() = mMediaRepository.togglePlayStop()

    /**
     * True while the selected channel shows its default track, which is used whenever the
     * now-playing data lacks an artist or a song.
     */
    fun trackIsNotDetected() = mMediaRepository.channel.track.isDefault

    fun setLiked(liked: Boolean) {
        val track = mMediaRepository.channel.track
        if (liked) requireContext().setSoundLiked(track) else requireContext().removeSoundLiked(track)
    }

    fun setDisliked(disliked: Boolean) {
        val track = mMediaRepository.channel.track
        if (disliked) requireContext().setSoundDisliked(track) else requireContext().removeSoundDisliked(track)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPlaybackStatusEvent(event: PlaybackStatusEvent) = updatePlayback()

    /** The track text shows only while playing; otherwise the playback state stays on screen. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUIUpdateEvent(event: UIUpdateEvent) {
        // LOADING, PAUSED and ERROR all go to updatePlayback instead.
        if (mMediaRepository.playbackState == MediaPlayerService.PlaybackState.PLAYING) onChannelUpdated(event.channel)
        else updatePlayback()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUIUpdateHistoryEvent(event: UIUpdateHistoryEvent) {
        // History for any channel other than the selected one is ignored; Channel compares by
        // identity.
        if (event.channel == mMediaRepository.channel) onHistoryUpdated(event.channel)
    }
}
