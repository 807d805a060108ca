/*
 * Robolectric tests of the podcasts flow in MusicActivity: the broadcast grid reached from More, a
 * broadcast's record list, sharing a record, rotation and back navigation, and record playback
 * against the live radio. open() runs the real SplashActivity first and builds MusicActivity from
 * the intent that the splash starts, keeping the controller so a test can recreate the activity.
 * items() waits until a RecyclerView holds an exact number of items and has laid out enough rows,
 * then reads the models from its UniversalAdapter. row() returns the laid-out child views, which
 * the tests click.
 */
package rmg.android.dfm.ui.screens.podcasts

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.model.RecordModel
import rmg.android.dfm.ui.screens.podcasts.records.PodcastRecordsFragment
import rmg.android.dfm.ui.screens.splash.SplashActivity
import rmg.droid.rmgcore.media.MediaPlayerService
import ru.lliepmah.lib.UniversalAdapter

@RunWith(RobolectricTestRunner::class)
class PodcastsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    /**
     * The controller is kept so that the test can call recreate() on it to simulate a screen turn.
     */
    private lateinit var controller: ActivityController<MusicActivity>

    private fun open(): MusicActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity stays null until the splash starts its next screen. That intent is
        // reused to build MusicActivity, so the activity gets whatever extras the splash put in
        // it.
        val next = StationServer.waitFor { shadowOf(splash).nextStartedActivity }
        controller = Robolectric.buildActivity(MusicActivity::class.java, next).setup()
        return controller.get()
    }

    /** The items of [list] once it has [count] of them and shows the first [shown] rows. */
    private fun <T> items(music: MusicActivity, id: Int, count: Int, shown: Int = 1): List<T> {
        val list = StationServer.waitFor {
            // takeIf yields null until both the item count and the laid-out row count are reached,
            // so waitFor keeps polling. The row check lets row() find children right after this
            // returns.
            music.findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == count && it.childCount >= shown }
        }
        val adapter = list.adapter as UniversalAdapter
        return (0 until count).map { adapter.getItem<T>(it) }
    }

    /**
     * getChildAt indexes the attached child views rather than adapter positions. The two agree
     * only while the list is still scrolled to its top.
     */
    private fun row(music: MusicActivity, id: Int, i: Int) = music.findViewById<RecyclerView>(id).getChildAt(i)

    @Test
    fun podcastsFromMoreOpenRecordsShareAndGoBack() {
        var music = open()
        music.findViewById<View>(R.id.btnMore).performClick()
        // The Podcasts entry exists only once the More screen has been built, so the test waits
        // for it before clicking.
        StationServer.waitFor { music.findViewById<View>(R.id.tvPodcasts) }.performClick()
        // only the broadcasts that have releases, in their order, two to a row
        val podcasts = items<Broadcast>(music, R.id.rvPodcasts, 3, 2)
        assertEquals(listOf("Morning Show", "Chart Countdown", "Evening Session"), podcasts.map { it.name })
        assertEquals(2, (music.findViewById<RecyclerView>(R.id.rvPodcasts).layoutManager as GridLayoutManager).spanCount)
        assertEquals("Chart Countdown", row(music, R.id.rvPodcasts, 1).findViewById<TextView>(R.id.tvTitle).text)

        row(music, R.id.rvPodcasts, 1).performClick()
        // the records of all its releases, newest first, titled by their date as there is no guest
        val records = items<RecordModel>(music, R.id.rvPodcastRecords, 3, 2)
        assertEquals(listOf("19.05.24", "19.05.24", "12.05.24"), records.map { it.name.toString() })
        assertEquals("Chart Countdown", music.findViewById<TextView>(R.id.tvTitle).text)

        row(music, R.id.rvPodcastRecords, 1).findViewById<View>(R.id.btnRecordShare).performClick()
        // The share button starts a chooser, and the real share intent is wrapped in its
        // EXTRA_INTENT. That intent's text is the URL of the second record's file.
        val share = shadowOf(music).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${StationServer.url}/media/records/rec-chart-2b.wav", share.getStringExtra(Intent.EXTRA_TEXT))
        // the turned screen shares nothing by itself
        music = controller.recreate().get()
        StationServer.idle()
        assertNull(shadowOf(music).nextStartedActivity)

        music.findViewById<View>(R.id.btnBack).performClick()
        StationServer.idle()
        // Back from the records screen must leave the podcasts grid in the container.
        assertTrue(music.supportFragmentManager.findFragmentById(R.id.container) is PodcastsFragment)
    }

    @Test
    fun oneRecordPlaysAtATimeAndTheRadioStops() {
        // Every media source reports a 100000 ms length and a 10 ms prepare delay, so the records
        // can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100000, 10) }
        val music = open()
        Robolectric.setupService(MediaPlayerService::class.java)
        val radio = DfmApp.inst.mediaRepository
        radio.playAudio(0)
        StationServer.waitFor { radio.playbackState.takeIf { it == MediaPlayerService.PlaybackState.PLAYING } }

        // The records screen for one broadcast is pushed directly, skipping the grid.
        music.push(PodcastRecordsFragment.newInstance("b-morning", "Morning Show", ""))
        val records = items<RecordModel>(music, R.id.rvPodcastRecords, 2, 2)
        assertEquals(listOf("Guest: a local baker", "Guest: a cycling coach"), records.map { it.name.toString() })
        // This reads the RecordModel objects captured above, so the checks that follow see their
        // isPlaying flag change in place.
        fun playing() = records.indices.filter { records[it].isPlaying }
        fun tap(i: Int) {
            row(music, R.id.rvPodcastRecords, i).findViewById<View>(R.id.ivRecordPlayback).performClick()
            // idle() lets the tap's playback and list updates finish before the next check.
            StationServer.idle()
        }

        // Starting a record pauses the radio. Tapping a second record moves playback to it, and
        // tapping the same record again stops it, leaving nothing playing.
        tap(0)
        assertEquals(MediaPlayerService.PlaybackState.PAUSED, radio.playbackState)
        assertEquals(listOf(0), playing())
        tap(1)
        assertEquals(listOf(1), playing())
        tap(1)
        assertEquals(emptyList<Int>(), playing())
        // with no record left, the radio plays again
        radio.playAudio(0)
        StationServer.waitFor { radio.playbackState.takeIf { it == MediaPlayerService.PlaybackState.PLAYING } }
        StationServer.idle()
        assertEquals(MediaPlayerService.PlaybackState.PLAYING, radio.playbackState)

        // Starting a record again pauses the radio once more, and leaving the screen with Back
        // must stop that record.
        tap(0)
        assertEquals(listOf(0), playing())
        assertEquals(MediaPlayerService.PlaybackState.PAUSED, radio.playbackState)
        music.findViewById<View>(R.id.btnBack).performClick()
        StationServer.idle()
        assertEquals(emptyList<Int>(), playing())
    }
}
