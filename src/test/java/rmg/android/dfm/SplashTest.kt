/*
 * Drives the splash screen under Robolectric against the local station stub. On success it hands
 * off to the music screen with the channels loaded. When nothing answers, it shows an error view
 * that the retry button clears once a station does answer. The companion starts one station for
 * the class and stops it afterwards, and each test first grants the phone-state permission. Waits
 * go through StationServer.waitFor, which advances the main looper until the lambda yields a value
 * or 30 s pass.
 */
package rmg.android.dfm

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.screens.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    @Before
    fun grant() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @Test
    fun splashLoadsChannelsAndOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Robolectric removes the started intent when it is read, so the poll returns it once, and
        // that intent then builds the music screen.
        val next = StationServer.waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MusicActivity::class.java.name, next.component?.className)
        assertEquals(listOf("Main", "Dance", "Hits"), DfmApp.inst.mediaRepository.channels.map { it.channelName.toString() })

        val music = Robolectric.buildActivity(MusicActivity::class.java, next).setup().get()
        val list = music.findViewById<RecyclerView>(R.id.fmtHomeRvInfo)
        // the info slider and the three stations
        StationServer.waitFor { list.adapter?.itemCount?.takeIf { it == 4 } }
    }

    @Test
    fun splashShowsErrorAndRetries() {
        // The class's station URL is saved so the finally block can restore it for later tests,
        // while the class's station keeps running at that address.
        val station = StationServer.url
        // a port where nothing answers until a station starts there
        System.setProperty("station.url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val error = splash.findViewById<View>(R.id.acSplashLError)
            StationServer.waitFor { error.takeIf { it.visibility == View.VISIBLE } }
            assertNull(shadowOf(splash).peekNextStartedActivity())

            // Nothing answers on the temporary port yet, so start() launches a second station
            // there before the retry.
            StationServer.start()
            splash.findViewById<View>(R.id.acSplashBtnRepeat).performClick()
            val next = StationServer.waitFor { shadowOf(splash).nextStartedActivity }
            assertEquals(MusicActivity::class.java.name, next.component?.className)
            assertEquals(View.GONE, error.visibility)
        } finally {
            // stop() looks the process up by the port of the current URL, so only the temporary
            // station ends, and the class's station runs on until AfterClass.
            StationServer.stop()
            System.setProperty("station.url", station)
        }
    }
}
