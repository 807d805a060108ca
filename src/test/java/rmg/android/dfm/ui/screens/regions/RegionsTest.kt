/*
 * Robolectric tests of the region screens reached from More, using the openMore and tap helpers.
 * The first test plays the main channel, then opens Regions and picks a region from the dialog. It
 * checks that the pick stops playback, reloads the channel list so that only the main channel
 * carries the region's stream and name, and that the choice is still shown on a later visit. The
 * second test checks that the Frequencies screen lists every region, including the one the region
 * dialog leaves out. A ShadowMediaPlayer provider records the source handed to the player, so the
 * test can see which stream really plays.
 */
package rmg.android.dfm.ui.screens.regions

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.ui.screens.more.openMore
import rmg.android.dfm.ui.screens.more.tap
import rmg.droid.rmgcore.media.MediaPlayerService
import rmg.droid.rmgcore.media.MediaPlayerService.PlaybackState

@RunWith(RobolectricTestRunner::class)
class RegionsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    @Test
    fun chosenRegionIsSavedAndTheMainChannelPlaysItsStream() {
        val music = openMore()
        val repository = DfmApp.inst.mediaRepository
        var played: DataSource? = null
        // The provider keeps the last DataSource the player was given, and that is what the later
        // assertEquals checks.
        ShadowMediaPlayer.setMediaInfoProvider { played = it; ShadowMediaPlayer.MediaInfo(100000, 10) }
        Robolectric.setupService(MediaPlayerService::class.java)
        repository.playAudio(0)
        // The main channel must be playing before the region changes, so that the test can show
        // that a change stops it.
        StationServer.waitFor { repository.playbackState.takeIf { it == PlaybackState.PLAYING } }

        music.tap(R.id.tvRegions)
        val shown = music.findViewById<TextView>(R.id.tvFreq)
        val choose = music.findViewById<View>(R.id.lChooseRegion)
        // The choose control becomes visible only once the regions have loaded.
        StationServer.waitFor { choose.takeIf { it.visibility == View.VISIBLE } }
        // "..." is shown while no region has been chosen yet.
        assertEquals("...", shown.text.toString())
        choose.performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // the region without a stream is left out
        assertEquals(listOf("East Valley 104.8", "North City 101.2", "South Bay 99.5", "West Coast 88.7"),
            dialog.items.map { it.toString() })
        // Item 2 of the sorted list is "South Bay 99.5", and it goes straight into the frequency
        // text.
        dialog.clickOnItem(2)
        assertEquals("South Bay 99.5", shown.text.toString())
        // The test waits again because choosing a region reloads the screen's data.
        StationServer.waitFor { choose.takeIf { it.visibility == View.VISIBLE } }

        // the channel list is reloaded; only the main channel takes the region's stream and name
        assertFalse(repository.isPlaying)
        assertEquals(listOf("DFM (South Bay) 99.5", "Dance", "Hits"), repository.channels.map { it.channelName })
        assertEquals(listOf("region-south.wav", "dance.wav", "hits.wav"), repository.channels.map { it.url.substringAfterLast('/') })
        assertEquals("", repository.channels[0].onlineUrl)
        repository.playAudio(0)
        StationServer.idle()
        // The player must be given exactly the reloaded main channel's URL, compared as the same
        // DataSource.
        assertEquals(DataSource.toDataSource(repository.channels[0].url), played)
        val name = music.findViewById<TextView>(R.id.tvChannelName)
        assertEquals("DFM (South Bay) 99.5", name.text.toString())
        // a name cut by the bar ends in an ellipsis
        assertEquals(TextUtils.TruncateAt.END, name.ellipsize)

        // back to More and in again: the saved region is shown
        music.tap(R.id.btnBack)
        music.tap(R.id.tvRegions)
        // The saved region loads in the background, so the test waits for its text rather than
        // reading it at once.
        StationServer.waitFor { music.findViewById<TextView>(R.id.tvFreq).takeIf { it.text.toString() == "South Bay 99.5" } }
    }

    @Test
    fun frequenciesListEveryRegion() {
        val music = openMore()
        music.tap(R.id.tvFrequencies)
        val list = music.findViewById<RecyclerView>(R.id.rvInfo)
        // The rows arrive asynchronously, and the test waits for the first one to be laid out.
        StationServer.waitFor { list.takeIf { it.childCount > 0 } }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.tvRegion).text} ${it.findViewById<TextView>(R.id.tvFreq).text}"
        }
        // Each row joins a region with its frequency. "Central Plain" is listed here even though
        // the region dialog leaves it out.
        assertEquals(listOf("Central Plain 107.0", "East Valley 104.8", "North City 101.2", "South Bay 99.5", "West Coast 88.7"), rows)
        // The progress bar is hidden once the list has loaded.
        assertEquals(View.GONE, music.findViewById<View>(R.id.progressBar).visibility)
    }
}
