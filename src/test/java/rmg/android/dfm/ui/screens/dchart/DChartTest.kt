/*
 * Drives the chart tab of the main screen against StationServer on a tall h1200dp screen, so that
 * row() can reach all five chart rows: findViewHolderForAdapterPosition returns holders only for
 * rows that are laid out. Before each test, openApp grants the phone-state permission, makes every
 * shadow media player preparable, records each new player, and opens MusicActivity with the intent
 * the splash screen starts. Each test builds a fresh instance, so the player list starts empty
 * every time. playing() maps the players that are not yet released back to short source names. The
 * tests compare that list with the radio's playback state to check that only one source sounds at
 * a time.
 */
package rmg.android.dfm.ui.screens.dchart

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.StationServer.waitFor
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.entity.Broadcast
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.custom.CheckableImageButton
import rmg.android.dfm.ui.model.RecordModel
import rmg.android.dfm.ui.model.TitleDateModel
import rmg.android.dfm.ui.screens.splash.SplashActivity
import rmg.droid.rmgcore.media.MediaPlayerService
import ru.lliepmah.lib.UniversalAdapter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DChartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    /** Every player made during the test: the radio's and the previews'. */
    private val players = mutableListOf<ShadowMediaPlayer>()
    private lateinit var controller: ActivityController<MusicActivity>
    private lateinit var music: MusicActivity

    @Before
    fun openApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Every data source reports a 100000 ms duration and a 10 ms preparation delay, so any URL
        // the app sets can be prepared and started by the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100000, 10) }
        // The create listener is set again for each test and appends every player the app makes,
        // the radio's included, in creation order.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash starts the next activity only after its own work, so the test polls until an
        // intent is queued and then builds MusicActivity with exactly that intent.
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        // The controller is kept so the archive test can recreate the activity later.
        controller = Robolectric.buildActivity(MusicActivity::class.java, next).setup()
        music = controller.get()
    }

    /**
     * Looks the button up inside the bottom tabs bar and clicks it; the tests use it to open the
     * chart and to leave it for the schedule.
     */
    private fun tab(id: Int) = music.findViewById<View>(R.id.bottomTabsLayout).findViewById<View>(id).performClick()

    /** Opens the chart tab and waits for its rows. */
    private fun openChart(): RecyclerView {
        // The list is looked up in whatever fragment is in container after the click, so calling
        // this a second time returns the new screen's list rather than the old one.
        tab(R.id.btnDChart)
        StationServer.idle()
        val list = music.supportFragmentManager.findFragmentById(R.id.container)!!
            .requireView().findViewById<RecyclerView>(R.id.rvDChart)
        // Returns once row 0 has a holder, which means the adapter has rows and they have been
        // laid out.
        waitFor { list.findViewHolderForAdapterPosition(0) }
        return list
    }

    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun heart(list: RecyclerView, i: Int) = row(list, i).findViewById<CheckableImageButton>(R.id.btnLike)
    private fun pause(list: RecyclerView, i: Int) = row(list, i).findViewById<View>(R.id.ivPause).visibility
    /**
     * Keys are DataSource values built from the station's media URLs, so a player's dataSource
     * maps back to a short name. A player whose source is not listed, such as the radio stream,
     * maps to null and is dropped by playing(), which keeps only players not in the END state, in
     * creation order.
     */
    private val sources = listOf("previews/t-golden", "previews/t-planes", "previews/t-chance", "records/rec-chart-2a")
        .associateBy { DataSource.toDataSource("${StationServer.url}/media/$it.wav") }
    /** The previews and records whose player is not released. */
    private fun playing() = players.filter { it.state != State.END }.mapNotNull { sources[it.dataSource] }

    @Test
    fun chartShowsNewestParadeInOrder() {
        val list = openChart()
        // Each row is compared as its order number, title and artist joined by single spaces.
        assertEquals(5, list.adapter!!.itemCount)
        val rows = (0 until 5).map { i ->
            listOf(R.id.tvOrder, R.id.ivSongTitle, R.id.tvSongArtist).joinToString(" ") {
                row(list, i).findViewById<TextView>(it).text
            }
        }
        assertEquals(listOf("1 Golden Hour Ada Grey", "2 Paper Planes The Low Tides", "3 Second Chance Mila Stone",
            "4 All The Way Blue Harbour", "5 Higher Pulse Theory"), rows)
    }

    @Test
    fun voteTogglesHeartAndIsKept() {
        var list = openChart()
        heart(list, 1).performClick()
        // The vote is saved asynchronously; takeIf returns null while the heart is unchecked, so
        // waitFor keeps polling until it turns checked.
        waitFor { heart(list, 1).isChecked.takeIf { it } }
        assertFalse(heart(list, 0).isChecked)

        // a new chart screen reads the vote back from favoriteParadeTrackIds
        list = openChart()
        assertTrue(heart(list, 1).isChecked)
        heart(list, 1).performClick()
        // Same wait in reverse: takeIf yields a value only once the heart is unchecked again.
        waitFor { heart(list, 1).isChecked.takeIf { !it } }
        list = openChart()
        assertFalse(heart(list, 1).isChecked)
    }

    @Test
    fun previewStopsRadioAndPlaysOneAtATime() {
        // MediaPlayerService is created under Robolectric before the radio repository is asked to
        // play channel 0.
        Robolectric.setupService(MediaPlayerService::class.java)
        val radio = DfmApp.inst.mediaRepository
        radio.playAudio(0)
        waitFor { radio.playbackState.takeIf { it == MediaPlayerService.PlaybackState.PLAYING } }

        val list = openChart()
        row(list, 0).performClick()
        // The preview is recognised as the newest player, holding row 0's source and in the
        // STARTED state.
        waitFor { players.lastOrNull()?.takeIf { sources[it.dataSource] == "previews/t-golden" && it.state == State.STARTED } }
        assertFalse(radio.isPlaying)
        assertEquals(View.VISIBLE, pause(list, 0))

        // radio started again while a preview was chosen is stopped again
        radio.playAudio(0)
        // The repository must settle on PAUSED, not PLAYING: with a preview chosen, the radio is
        // pushed back.
        waitFor { radio.playbackState.takeIf { it == MediaPlayerService.PlaybackState.PAUSED } }

        row(list, 1).performClick()
        // Exactly one entry is expected, so the t-golden player must already be released when row
        // 1's preview starts.
        waitFor { playing().takeIf { it == listOf("previews/t-planes") } }
        StationServer.idle()
        // The pause icon has moved from row 0 to row 1.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(pause(list, 0), pause(list, 1)))

        // a second tap stops it
        row(list, 1).performClick()
        StationServer.idle()
        assertEquals(emptyList<String>(), playing())
        assertEquals(View.GONE, pause(list, 1))
        // with no preview left, the radio plays again
        radio.playAudio(0)
        waitFor { radio.playbackState.takeIf { it == MediaPlayerService.PlaybackState.PLAYING } }
        StationServer.idle()
        // With no preview held, the repository's PLAYING state also shows in isPlaying.
        assertTrue(radio.isPlaying)

        // leaving the screen stops the preview
        row(list, 2).performClick()
        waitFor { playing().takeIf { it == listOf("previews/t-chance") } }
        // Switching to the schedule tab replaces the chart screen, which must release the preview.
        tab(R.id.btnSchedule)
        StationServer.idle()
        assertEquals(emptyList<String>(), playing())
    }

    @Test
    fun archiveListsRecordsThatPlayAndShare() {
        Robolectric.setupService(MediaPlayerService::class.java)
        val radio = DfmApp.inst.mediaRepository
        val chart = openChart()
        row(chart, 0).performClick()
        // A preview is playing before the archive opens, so the record tapped later has something
        // to replace.
        waitFor { playing().takeIf { it.isNotEmpty() } }

        val fragment = music.supportFragmentManager.findFragmentById(R.id.container)!!
        fragment.requireView().findViewById<View>(R.id.btnArchive).performClick()
        val adapter = chart.adapter as UniversalAdapter
        // Five items are expected: a broadcast heading at 0, a title and date row at 1, and three
        // records at 2 to 4.
        waitFor { adapter.itemCount.takeIf { it == 5 } }
        assertEquals("Chart Countdown", adapter.getItem<Broadcast>(0).name)
        assertTrue(adapter.getItem<Any>(1) is TitleDateModel)
        val records = (2 until 5).map { adapter.getItem<RecordModel>(it) }
        assertEquals(listOf("19.05.24", "19.05.24", "12.05.24"), records.map { it.name.toString() })

        // a record replaces the playing track preview
        val link = records[0].link
        // The first record links to its media file on the station, which is also a key in sources.
        assertEquals("${StationServer.url}/media/records/rec-chart-2a.wav", link)
        // Position 2 is the first record, right after the two heading items.
        waitFor { chart.findViewHolderForAdapterPosition(2) }.itemView.findViewById<View>(R.id.ivRecordPlayback).performClick()
        waitFor { playing().takeIf { it == listOf("records/rec-chart-2a") } }
        assertTrue(records[0].isPlaying)

        chart.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.btnRecordShare).performClick()
        // Sharing starts a chooser whose wrapped intent carries the record link as its text.
        val chooser = shadowOf(music).nextStartedActivity
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // a second tap stops the record; the radio then plays, and the record started again stops it
        fun tapRecord() = chart.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ivRecordPlayback).performClick()
        // tapRecord looks the holder up again on every call, so a rebind of row 2 between taps
        // does no harm.
        tapRecord()
        waitFor { playing().takeIf { it.isEmpty() } }
        radio.playAudio(0)
        waitFor { radio.playbackState.takeIf { it == MediaPlayerService.PlaybackState.PLAYING } }
        StationServer.idle()
        assertTrue(radio.isPlaying)
        tapRecord()
        // Starting the record again must stop the radio, as the isPlaying check after the idle
        // shows.
        waitFor { playing().takeIf { it == listOf("records/rec-chart-2a") } }
        StationServer.idle()
        assertFalse(radio.isPlaying)

        // the turned screen shares nothing by itself
        music = controller.recreate().get()
        // controller.recreate destroys and rebuilds the activity, and music now points at the new
        // instance, so the check reads its started intents and not the old one's.
        StationServer.idle()
        assertNull(shadowOf(music).nextStartedActivity)
    }
}
