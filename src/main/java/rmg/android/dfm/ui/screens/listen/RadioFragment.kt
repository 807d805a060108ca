/*
 * Drives the radio listening screen: a station pager with tabs, play/stop, like and dislike
 * buttons, a volume bar and a song history list that can be expanded. onViewCreated wires the
 * views and selects the repository's current channel; onResume reads the system music stream
 * volume and registers a settings observer that receives this fragment as its callback, and
 * onPause unregisters it. The overridden playback callbacks updatePlayback, onChannelUpdated and
 * onHistoryUpdated redraw titles, reaction icons, covers and history from mMediaRepository. A
 * boolean history mode switches between two ConstraintSets captured in initUI, and back() leaves
 * that mode.
 */
package rmg.android.dfm.ui.screens.listen

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import kotlinx.android.synthetic.main.fmt_radio.*

import rmg.android.dfm.R
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.extensions.loadImage
import rmg.android.dfm.prefs.LAST_REACTION_TITLE
import rmg.android.dfm.prefs.getLastReactionTitle
import rmg.android.dfm.prefs.putPrefs
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.adapter.HistoryAdapter
import rmg.android.dfm.ui.base.BackFragment
import rmg.android.dfm.ui.state.UiState
import rmg.android.dfm.utils.SettingsContentObserver
import rmg.android.dfm.utils.VolumeCallback
import rmg.droid.rmgcore.entity.Channel
import rmg.droid.rmgcore.entity.Cover
import rmg.droid.rmgcore.extensions.AnimationType
import rmg.droid.rmgcore.extensions.AnimationType.FLIP_FAST
import rmg.droid.rmgcore.extensions.inAnimation
import rmg.droid.rmgcore.extensions.onSeekChange
import rmg.droid.rmgcore.extensions.outAnimation
import rmg.droid.rmgcore.extensions.playWith
import rmg.droid.rmgcore.extensions.setListener
import rmg.droid.rmgcore.media.MediaPlayerService
import rmg.droid.rmgcore.preferences.isSoundDisliked
import rmg.droid.rmgcore.preferences.isSoundLiked
import rmg.droid.rmgcore.ui.fragment.BaseMediaFragment

class RadioFragment : BaseMediaFragment(), BackFragment, VolumeCallback {

    override val mCoverLayoutRes: Int = R.layout.l_cover
    lateinit var audioManager: AudioManager

    var settingsContentObserver: SettingsContentObserver? = null
    private val historyAdapter by lazy { HistoryAdapter(emptyList(), mAnalytics) }

    private val musicActivity get() = activity as MusicActivity

    /**
     * Reads and writes go straight to the repository, so onViewCreated seeds the bar from the
     * stored value; setupVolume in onResume later overwrites it with the system stream volume.
     */
    override var mVolume: Int
        get() = mMediaRepository.volume
        set(value) {
            mMediaRepository.volume = value
        }

    companion object {
        fun newInstance(): RadioFragment {
            return RadioFragment()
        }
    }


    override fun onStart() {
        super.onStart()
        musicActivity.setState(UiState.ListenState)
    }

    /**
     * Both sets are filled in initUI, and changeScreenState needs them. It is reached only from
     * the history click wired after initUI, or from back(), which canBack allows only while
     * history mode is on.
     */
    private lateinit var radioConstraintSet: ConstraintSet
    private lateinit var historyConstraintSet: ConstraintSet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fmt_radio, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        seekVolume.progress = mVolume

        initUI()
        initListeners()

        tabLayout.setupWithViewPager(pagerStations)
        mChannelsPagerAdapter.setAnimationType(AnimationType.FADE)
        pagerStations.setAdapter(mChannelsPagerAdapter)

        // The pager is set directly, but selecting the tab waits for layout so the tab at that
        // index exists.
        pagerStations.setCurrentItem(mMediaRepository.currentChannel)
        tabLayout.performAfterOnLayout { getTabAt(mMediaRepository.currentChannel)?.select() }

        mAnalytics.logRadio(mMediaRepository.channel.channelName)
    }

    /**
     * Sets the bar's range to the STREAM_MUSIC range before setting progress, so a current volume
     * of 7 on a 0..15 stream shows at 7 of 15. Later drags are written to the repository volume.
     */
    fun setupVolume() {
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        seekVolume.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        seekVolume.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        seekVolume.onSeekChange { progress -> mMediaRepository.volume = progress }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar picks up volume changes made while the screen was
        // paused.
        setupVolume()
        registerVolumeListener()
    }

    override fun onPause() {
        super.onPause()
        unregisterVolumeListener()
    }

    private fun registerVolumeListener() {
        // A new observer is created on each resume. The no-argument Handler binds to the calling
        // thread's looper, which is the main thread here. Passing true for descendants means any
        // change under the system settings URI notifies it.
        settingsContentObserver = SettingsContentObserver(this, Handler())
        requireActivity().applicationContext.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver!!)
    }


    private fun unregisterVolumeListener() {
        // The field stays null until the first resume, so this guards a pause that comes before
        // any registration.
        if (settingsContentObserver != null) {
            requireActivity().applicationContext.contentResolver.unregisterContentObserver(settingsContentObserver!!)
        }
    }


    private fun initListeners() {
        // Every page change starts the newly selected channel and logs it by name.
        pagerStations.setListener {
            playAudio(it)
            mAnalytics.logRadio(mMediaRepository.channel.channelName)
        }

        btnPlayStop.setOnClickListener { togglePlayStop() }

        btnLike.setOnClickListener {
            // A reaction is rejected if no track is detected. It is also rejected if the current
            // title equals the last stored reaction title, so a title accepts only one reaction
            // across both buttons. For example, liking title A stores A, and pressing dislike
            // while A still plays shows the already-reacted toast.
            if (trackIsNotDetected())
                Toast.makeText(context, R.string.error_cannot_like, Toast.LENGTH_LONG).show()
            else if (DfmApp.inst.getLastReactionTitle() == mMediaRepository.channel.title)
                Toast.makeText(context, R.string.error_already_reacted, Toast.LENGTH_LONG).show()
            else {
                // The selection is toggled before setLiked and flipLike, because the flip reads
                // isSelected to choose the icon.
                btnLike.isSelected = !btnLike.isSelected
                setLiked(btnLike.isSelected)
                DfmApp.inst.putPrefs(LAST_REACTION_TITLE, mMediaRepository.channel.title)
                flipLike()
                mAnalytics.likeSong(mMediaRepository.channel)
            }
        }
        btnDislike.setOnClickListener {
            if (trackIsNotDetected())
                Toast.makeText(context, R.string.error_cannot_like, Toast.LENGTH_LONG).show()
            else if (DfmApp.inst.getLastReactionTitle() == mMediaRepository.channel.title)
                Toast.makeText(context, R.string.error_already_reacted, Toast.LENGTH_LONG).show()
            else {
                btnDislike.isSelected = !btnDislike.isSelected
                setDisliked(btnDislike.isSelected)
                DfmApp.inst.putPrefs(LAST_REACTION_TITLE, mMediaRepository.channel.title)
                flipDislike()
                mAnalytics.dislikeSong(mMediaRepository.channel)
            }
        }

        tvHistory.setOnClickListener { changeScreenState(true) }
    }

    /**
     * Plays the fast flip-out, swaps the icon at its end according to isSelected, then plays the
     * flip-in. The context is checked again inside because the fragment may have detached while
     * the first animation ran.
     */
    private fun flipDislike() {
        val context = this.context ?: return
        context.outAnimation(FLIP_FAST)?.playWith(btnDislike) {
            btnDislike?.setImageResource(if (btnDislike.isSelected) R.drawable.ic_dislike_selected else R.drawable.ic_dislike)
            val contextIn = this.context ?: return@playWith
            contextIn.inAnimation(FLIP_FAST)?.playWith(btnDislike)
        }
    }

    private fun flipLike() {
        val context = this.context ?: return
        context.outAnimation(FLIP_FAST)?.playWith(btnLike) {
            btnLike?.setImageResource(if (btnLike.isSelected) R.drawable.ic_like_selected else R.drawable.ic_like)
            val contextIn = this.context ?: return@playWith
            contextIn.inAnimation(FLIP_FAST)?.playWith(btnLike)
        }
    }

    /**
     * The radio set is cloned from the live layout before any change, so it can later restore the
     * default arrangement. The history set comes from a separate layout resource.
     */
    private fun initUI() {
        radioConstraintSet = ConstraintSet()
        radioConstraintSet.clone(radioConstraintLayout)

        historyConstraintSet = ConstraintSet()
        historyConstraintSet.clone(context, R.layout.fmt_radio_history)

        tvHistory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0)
        rvHistory.layoutManager = LinearLayoutManager(context)
        rvHistory.adapter = historyAdapter

        context?.let { context ->
            seekVolume.thumb = ContextCompat.getDrawable(context, R.drawable.thumb)
            seekVolume.progressDrawable = ContextCompat.getDrawable(context, R.drawable.seek_progress)
        }
        pagerStations.removeScale()
    }

    override fun back() {
        changeScreenState(false)
    }

    override fun canBack() = isHistoryMode

    private var isHistoryMode = false
    /**
     * Returning early on an unchanged state avoids repeated transitions and back-button updates.
     * beginDelayedTransition must run before applyTo so the constraint change animates: the volume
     * bar slides in from the bottom while every other view uses the automatic transition.
     */
    private fun changeScreenState(toHistoryMode: Boolean) {
        if (toHistoryMode == isHistoryMode) return
        isHistoryMode = toHistoryMode
        (activity as? MusicActivity)?.updateBackButton(isHistoryMode)
        tvHistory.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (toHistoryMode) 0 else R.drawable.ic_expand, 0)
        TransitionManager.beginDelayedTransition(radioConstraintLayout,
                TransitionSet().apply {
                    ordering = TransitionSet.ORDERING_TOGETHER
                    addTransition(AutoTransition().apply { excludeTarget(seekVolume, true) })
                    addTransition(Slide().apply {
                        slideEdge = Gravity.BOTTOM
                        addTarget(seekVolume)
                    })
                })
        // reload the saved channel cover when entering history mode
        if (isHistoryMode)
            (ivChannelCover.getTag(R.id.channel_cover) as? Cover)?.let { ivChannelCover.loadImage(it.url, it.placeholder) }
        (if (isHistoryMode) historyConstraintSet else radioConstraintSet).applyTo(radioConstraintLayout)
    }

    /**
     * The button icon and colour follow isPlaying, and the labels follow the playback state.
     * PLAYING redraws the full track info through onChannelUpdated, PAUSED, LOADING and ERROR show
     * a status string, and any other state leaves the labels as they are.
     */
    override fun updatePlayback() {
        btnPlayStop.setImageResource(if (mMediaRepository.isPlaying) R.drawable.ic_channel_pause else R.drawable.ic_channel_play)
        btnPlayStop.setBackgroundColor(ContextCompat.getColor(context!!, if (mMediaRepository.isPlaying) R.color.colorAccent else R.color.light_grey))
        when (mMediaRepository.getPlaybackState()) {
            MediaPlayerService.PlaybackState.PLAYING -> onChannelUpdated(mMediaRepository.channel)
            MediaPlayerService.PlaybackState.PAUSED -> onChannelIdle(R.string.label_paused)
            MediaPlayerService.PlaybackState.LOADING -> onChannelIdle(R.string.label_loading)
            MediaPlayerService.PlaybackState.ERROR -> onChannelIdle(R.string.label_error_loading)
            else -> { // ignore
            }
        }
    }

    /**
     * Writes the large and small label pairs together, with the channel's default artist in place
     * of a track artist.
     */
    private fun onChannelIdle(@StringRes title: Int) {
        tvTitle.setText(title)
        tvArtist.text = mMediaRepository.channel.defaultArtist

        tvTitleSmall.setText(title)
        tvArtistSmall.text = mMediaRepository.channel.defaultArtist
    }

    override fun onHistoryUpdated(channel: Channel) {
        // A null history is treated as empty. INVISIBLE hides the toggle but keeps its space in
        // the layout.
        val songsHistory = channel.songsHistory ?: emptyList()

        historyAdapter.items = songsHistory
        historyAdapter.notifyDataSetChanged()
        tvHistory.visibility = if (songsHistory.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    override fun onChannelUpdated(channel: Channel) {
        tvTitle.text = mMediaRepository.title()
        tvArtist.text = mMediaRepository.artist()

        tvTitleSmall.text = mMediaRepository.title()
        tvArtistSmall.text = mMediaRepository.artist()

        val track = channel.track

        // A default track is never shown as liked or disliked. The == true check also gives false
        // when the context is null.
        btnDislike.isSelected = !track.isDefault && context?.isSoundDisliked(track) == true
        btnDislike.setImageResource(if (btnDislike.isSelected) R.drawable.ic_dislike_selected else R.drawable.ic_dislike)
        btnLike.isSelected = !track.isDefault && context?.isSoundLiked(track) == true
        btnLike.setImageResource(if (btnLike.isSelected) R.drawable.ic_like_selected else R.drawable.ic_like)

        // Replaces the pager's cover at this channel's position in the repository list, then keeps
        // the cover as a tag so history mode can load it later.
        mChannelsPagerAdapter.replace(mMediaRepository.channels.indexOf(channel), channel.cover)
        ivChannelCover.setTag(R.id.channel_cover, channel.cover) // save current channel cover
        if (ivChannelCover.visibility == View.VISIBLE)
            ivChannelCover.loadImage(channel.cover.url, channel.cover.placeholder)
    }

    /**
     * Left empty, so the timeline progress is not shown on this screen.
     */
    override fun setTimeline(progress: Int, timeProgress: String) {
    }

    override val timelineEnabled = true

    /**
     * Lets callers switch the station. The pager listener then plays the channel and logs it.
     */
    fun setPagerIndex(position: Int) {
        pagerStations.setCurrentItem(position)
    }

    /**
     * Reached through VolumeCallback. Each time, it fetches audioManager again and copies the
     * current music stream volume into the bar.
     */
    override fun volumeChanged() {
        try {
            audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            seekVolume.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (e: NullPointerException) {
            // the volume bar is not available
        }
    }

}
