/*
 * Hosts the music screens in one fragment container, with a bottom tab bar, a back button and a
 * now-playing channel strip. Tabs, the strip and the first launch all go through push or
 * pushIfEmpty, which replace the container's fragment without adding a back-stack entry, so back()
 * asks the current fragment instead. The switch button cycles the repository's channel. While
 * started, the activity listens on the default EventBus and redraws the strip from sticky playback
 * and UI update events.
 */
package rmg.android.dfm.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import kotlinx.android.synthetic.main.ac_music.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rmg.android.dfm.R
import rmg.android.dfm.app.Config
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.di.components.ActivityComponent
import rmg.android.dfm.di.components.DaggerActivityComponent
import rmg.android.dfm.di.modules.ActivityModule
import rmg.android.dfm.ui.base.BackFragment
import rmg.android.dfm.ui.base.ChildFragment
import rmg.android.dfm.ui.screens.adaman.CustomVoiceAdmanView
import rmg.android.dfm.ui.screens.dchart.DChartFragment
import rmg.android.dfm.ui.screens.home.HomeFragment
import rmg.android.dfm.ui.screens.listen.RadioFragment
import rmg.android.dfm.ui.screens.more.MoreFragment
import rmg.android.dfm.ui.screens.news.NewsFragment
import rmg.android.dfm.ui.screens.schedule.ScheduleFragment
import rmg.android.dfm.ui.screens.watch.WatchFragment
import rmg.android.dfm.ui.state.UiState
import rmg.droid.rmgcore.event.PlaybackStatusEvent
import rmg.droid.rmgcore.event.UIUpdateEvent
import rmg.droid.rmgcore.media.MediaPlayerService

class MusicActivity : AppCompatActivity() {

    val app: DfmApp
        get() = application as DfmApp

    /**
     * Built on first access, which is the inject call in onCreate; it needs the application's
     * appComponent to exist by then.
     */
    val activityComponent: ActivityComponent by lazy {
        DaggerActivityComponent.builder()
                .activityModule(ActivityModule(this))
                .appComponent(app.appComponent)
                .build()
    }

    /** Shows a voice ad over the screens while it plays. */
    private var admanView: CustomVoiceAdmanView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_music)
        activityComponent.inject(this)
        admanView = CustomVoiceAdmanView(this)

        // The watch screen opens only when the intent carries EXTRA_SCREEN equal to SCREEN_WATCH,
        // otherwise home; nothing is added if the container already holds a fragment, as after
        // recreation.
        pushIfEmpty(if (intent?.getStringExtra(EXTRA_SCREEN) == SCREEN_WATCH) WatchFragment.newInstance()
        else HomeFragment.newInstance())

        btnListen.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_listen, 0, 0)
        btnDChart.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_d_chart, 0, 0)
        btnSchedule.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_schedule, 0, 0)
        btnMore.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_more, 0, 0)
        btnRead.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_participate, 0, 0)
        btnDChart.setOnClickListener { openDChart() }
        btnListen.setOnClickListener { openListen() }
        btnRead.setOnClickListener { openRead() }
        btnSchedule.setOnClickListener { openSchedule() }
        btnMore.setOnClickListener { openMore() }
        btnBack.setOnClickListener { back() }
        lChannelSwitch.setOnClickListener {
            if (supportFragmentManager.findFragmentById(R.id.container) as? RadioFragment == null) {
                push(RadioFragment.newInstance())
            }
        }
        btnChannelSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_switch_channel, 0)
        btnChannelSwitch.setOnClickListener {
            // Cycles to the next channel with wrap-around: with three channels and currentChannel
            // 2, index is 3, which is not below the size, so channel 0 is set.
            val index = app.mediaRepository.currentChannel + 1
            if (index >= app.mediaRepository.channels.size) {
                app.mediaRepository.setChannel(0)
            } else {
                app.mediaRepository.setChannel(index)
            }
            (supportFragmentManager.findFragmentById(R.id.container) as? RadioFragment)?.apply {
                setPagerIndex(if (index >= app.mediaRepository.channels.size) 0 else index)
            }
        }
    }

    fun setState(state: UiState) {
        selectButton(getButtonForState(state))
    }

    private fun getButtonForState(state: UiState): Int {
        // Each of the five UiState values maps to its own tab button.
        return when (state) {
            UiState.DChartState -> btnDChart.id
            UiState.ListenState -> btnListen.id
            UiState.ReadState -> btnRead.id
            UiState.ScheduleState -> btnSchedule.id
            UiState.MoreState -> btnMore.id
        }
    }

    private fun selectButton(buttonId: Int) {
        // Each button is selected exactly when its id matches, so an id matching none of them
        // clears all five.
        btnDChart.isSelected = btnDChart.id == buttonId
        btnListen.isSelected = btnListen.id == buttonId
        btnRead.isSelected = btnRead.id == buttonId
        btnSchedule.isSelected = btnSchedule.id == buttonId
        btnMore.isSelected = btnMore.id == buttonId
    }

    private fun openSchedule() {
        push(ScheduleFragment.newInstance())
    }

    private fun openDChart() {
        push(DChartFragment.newInstance())
    }

    private fun openListen() {
        push(HomeFragment.newInstance())
    }

    private fun openMore() {
        push(MoreFragment.newInstance())
    }

    private fun openRead() {
        push(NewsFragment.newInstance())
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Returns true when the current fragment consumed back: a ChildFragment always does, a
     * BackFragment only when canBack() is true, and anything else or an empty container gives
     * false.
     */
    private fun back(): Boolean {
        supportFragmentManager.findFragmentById(R.id.container)?.apply {
            if (this is ChildFragment) {
                back()
                return true
            } else if (this is BackFragment) {
                return if (canBack()) {
                    back()
                    true
                } else {
                    false
                }
            }
            return false
        }
        return false
    }

    override fun onBackPressed() {
        // Falls through to the default handling only when no fragment took the back action.
        if (!back()) {
            super.onBackPressed()
        }
    }

    fun updateBackButton(enabled: Boolean) {
        btnBack.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun pushIfEmpty(fragment: Fragment) {
        val fm = supportFragmentManager
        // The elvis branch runs only when the container is empty, and the apply result is
        // discarded; allowing state loss lets this commit after state is saved, though the change
        // may then not survive restoration.
        fm.findFragmentById(R.id.container) ?: fm.apply {
            beginTransaction()
                    .replace(R.id.container, fragment, fragment.javaClass.name)
                    .commitAllowingStateLoss()
        }
    }

    private inline fun <reified T : Fragment> getTopFragment(): T? {
        return supportFragmentManager.findFragmentById(R.id.container) as? T
    }

    fun push(fmt: Fragment) {
        // The button is set from the incoming fragment before the transaction, so canBack() runs
        // on it before it is attached; a ChildFragment always shows the button.
        btnBack.visibility = if ((fmt as? BackFragment)?.canBack() ?: false || fmt is ChildFragment)
            View.VISIBLE else View.GONE
        // replace without addToBackStack discards the previous fragment, which is why back(), not
        // the fragment manager, drives back navigation.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fmt, fmt.javaClass.name)
                .commitAllowingStateLoss()
    }

    /**
     * Being sticky, the last PlaybackStatusEvent is delivered right on register in onStart; the
     * event itself is ignored and the state is read from the repository.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPlaybackStatusEvent(event: PlaybackStatusEvent) {
        TransitionManager.beginDelayedTransition(lChannelSwitch.parent as ViewGroup,
                Slide(Gravity.BOTTOM).apply { addTarget(lChannelSwitch) })
        // The strip slides in from the bottom while playing or loading, and out when paused or on
        // error.
        lChannelSwitch.visibility = when (app.mediaRepository.playbackState) {
            MediaPlayerService.PlaybackState.PLAYING -> View.VISIBLE
            MediaPlayerService.PlaybackState.LOADING -> View.VISIBLE
            MediaPlayerService.PlaybackState.PAUSED -> View.GONE
            MediaPlayerService.PlaybackState.ERROR -> View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: UIUpdateEvent) {
        // The logo URL is the configured base URL joined with the channel's logo path; the
        // channel's cover resource shows until it loads.
        Glide.with(ivChannelLogo.context)
                .load("${Config.BASE_URL}${event.channel.logoPath}")
                .asBitmap()
                .placeholder(event.channel.blockCoverRes)
                .animate(R.anim.pop_win_content_fade_in)
                .centerCrop()
                .into(ivChannelLogo)

        tvChannelName.text = event.channel.channelName
    }

    override fun onStart() {
        super.onStart()
        // Registering only between onStart and onStop keeps updates off a hidden activity, and
        // sticky events catch the views up on return.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        admanView?.done()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SCREEN = "screen"
        const val SCREEN_WATCH = "watch"
    }

}
