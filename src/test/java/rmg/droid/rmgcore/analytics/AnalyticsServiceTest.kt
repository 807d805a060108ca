/*
 * A Robolectric test that clicks through the app's tabs, picks two stations, and likes and
 * dislikes their songs, then reads what both analytics sinks logged. Firebase lines sit under the
 * tag "FirebaseAnalytics" and tracker hits under "GoogleAnalytics". events() and hits() reduce
 * each log line to a short "kind:detail" string, so the two ordered lists can be compared whole.
 */
package rmg.droid.rmgcore.analytics

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.screens.splash.SplashActivity
import rmg.droid.rmgcore.media.MediaPlayerService

@RunWith(RobolectricTestRunner::class)
class AnalyticsServiceTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    /** Each screen, radio choice, like and dislike, from the screens, reaches Firebase and the tracker (as they log it). */
    @Test
    fun screensRadioChoiceLikeAndDislikeReachBothSinks() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Every data source gets a 100000 ms length and a 10 ms preparation delay, so the shadow
        // player can prepare any station stream.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100000, 10) }
        Robolectric.setupService(MediaPlayerService::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val music = Robolectric.buildActivity(MusicActivity::class.java,
            StationServer.waitFor { shadowOf(splash).nextStartedActivity }).setup().get()

        // Firebase lines from start-up are counted and dropped, so events() holds only those from
        // the clicks below; hits() drops none.
        val skip = ShadowLog.getLogsForTag("FirebaseAnalytics").size
        fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").drop(skip)
            .map { it.msg.replace(Regex("event (\\w+) Bundle\\[\\{item_name=(.*)\\}\\]"), "$1:$2") }
        fun hits() = ShadowLog.getLogsForTag("GoogleAnalytics").map { log ->
            val hit = Regex("(&\\w+)=([^,}]*)").findAll(log.msg).associate { it.groupValues[1] to it.groupValues[2] }
            listOfNotNull(hit["&t"], hit["&ea"], hit["&el"] ?: hit["&cd"]).joinToString(":")
        }

        // Listen comes last, back to the station list, and adds no expected screen event.
        for (tab in listOf(R.id.btnDChart, R.id.btnRead, R.id.btnSchedule, R.id.btnMore, R.id.btnListen)) {
            music.findViewById<View>(tab).performClick()
            StationServer.idle()
        }
        // a station tap plays it and opens the radio screen; its tab chooses the next station
        val list = music.findViewById<RecyclerView>(R.id.fmtHomeRvInfo)
        StationServer.waitFor { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val repository = DfmApp.inst.mediaRepository
        // Waits for a real track, so the song name in the expected like event is known.
        val main = StationServer.waitFor { repository.channel.takeIf { !it.track.isDefault } }
        music.findViewById<View>(R.id.btnLike).performClick()
        val tabs = music.findViewById<TabLayout>(R.id.tabLayout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val dance = StationServer.waitFor { repository.channel.takeIf { it.channelName == "Dance" && !it.track.isDefault } }
        music.findViewById<View>(R.id.btnDislike).performClick()

        val song = "${main.artist} ${main.title}"
        val other = "${dance.artist} ${dance.title}"
        assertEquals(listOf("ScreenView:Chart", "ScreenView:News", "ScreenView:Schedule", "ScreenView:More",
            "ChooseRadio:Main", "LikeSong:$song", "ChooseRadio:Dance", "DislikeSong:$other"), events())
        assertEquals(listOf("screenview:Chart", "screenview:News", "screenview:Schedule", "screenview:More",
            "screenview:Main - Радио", "event:Like:$song", "screenview:Dance - Радио", "event:Dislike:$other"), hits())
    }
}
