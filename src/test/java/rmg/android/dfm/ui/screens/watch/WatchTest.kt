/*
 * Robolectric tests of the video screen, run against StationServer, which the class starts once
 * before its tests and stops after them. open() builds SplashActivity with the screen extra, takes
 * the intent it starts and builds MusicActivity from it, because Robolectric launches no started
 * activity itself. shown() waits for the video list to reach a given row count with its first row
 * laid out, then returns all names joined by "|". Each test compares that string with ALL or with
 * a filtered subset.
 */
package rmg.android.dfm.ui.screens.watch

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.adapter.VideoAdapter
import rmg.android.dfm.ui.screens.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class WatchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }

        /**
         * The five names of the full list in the form shown() returns; both tests expect it.
         */
        const val ALL = "Live session with Kora Vale|Studio tour|Acoustic set by Blue Harbour|Morning Show bloopers|Charity run highlights"
    }

    /** Splash (with the screen extra a push would carry) hands over to MusicActivity. */
    private fun open(screen: String? = null): MusicActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // With no screen given, the extra is still put, holding null.
        val intent = Intent(app, SplashActivity::class.java).putExtra(MusicActivity.EXTRA_SCREEN, screen)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val next = StationServer.waitFor { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MusicActivity::class.java, next).setup().get()
    }

    /** The titles of the list once it has [count] rows; the first row shows the first title. */
    private fun shown(music: MusicActivity, count: Int): String {
        // Each condition matters: the list can exist before its data, and can reach the count
        // before layout. childCount above zero keeps getChildAt(0) below from giving null.
        val list = StationServer.waitFor {
            music.findViewById<RecyclerView>(R.id.fmtVideoRvVideos)
                ?.takeIf { it.visibility == View.VISIBLE && it.adapter?.itemCount == count && it.childCount > 0 }
        }
        val videos = (list.adapter as VideoAdapter).videos
        assertEquals(videos[0].name, list.getChildAt(0).findViewById<TextView>(R.id.li_video_tv_title).text)
        // For example, two videos named A and B give "A|B".
        return videos.joinToString("|") { it.name.toString() }
    }

    @Test
    fun watchFromPushListsVideosOnceAndOpensOne() {
        val music = open(MusicActivity.SCREEN_WATCH)
        assertTrue(music.supportFragmentManager.findFragmentById(R.id.container) is WatchFragment)
        // newest first; of a repeated name the newest stays; the hidden video is left out
        assertEquals(ALL, shown(music, 5))
        assertEquals(View.GONE, music.findViewById<View>(R.id.fmtVideoListProgress).visibility)

        // Row 0 is laid out, because shown() waited for it; its click is read back as a started
        // ACTION_VIEW intent.
        music.findViewById<RecyclerView>(R.id.fmtVideoRvVideos).getChildAt(0).performClick()
        val opened = shadowOf(music).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("${StationServer.url}/videos/v1"), opened.data)
    }

    @Test
    fun watchFromMoreFiltersVideosWithGuests() {
        val music = open()
        music.findViewById<View>(R.id.btnMore).performClick()
        // The Watch entry exists only once the More screen is shown, so the test waits for it.
        StationServer.waitFor { music.findViewById<View>(R.id.tvWatch) }.performClick()
        shown(music, 5)

        val guests = music.findViewById<View>(R.id.btnLiveWithGuests)
        val all = music.findViewById<View>(R.id.btnAllVideo)
        guests.performClick()
        assertEquals("Live session with Kora Vale|Acoustic set by Blue Harbour", shown(music, 2))
        // The two filter buttons are expected to be selected one at a time.
        assertTrue(guests.isSelected && !all.isSelected)

        all.performClick()
        assertEquals(ALL, shown(music, 5))
        assertTrue(all.isSelected && !guests.isSelected)
    }
}
