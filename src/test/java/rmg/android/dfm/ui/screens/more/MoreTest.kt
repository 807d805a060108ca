/*
 * Holds the helpers that the Contacts test also uses to open More, tap a view and read the intent
 * that tap starts, along with tests of More's share button, social links and push switch. openMore
 * launches the splash screen, waits for the intent it starts, and builds MusicActivity from that
 * intent before tapping More. tap always idles StationServer after the click, and started reads
 * the intent that tap queued. The station is started once for the class, but the push test stops
 * it and starts it again partway through.
 */
package rmg.android.dfm.ui.screens.more

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.extensions.isPushNotificationsEnabled
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.screens.splash.SplashActivity

/** Launches the app against stubs/station (splash, then the main screen) and taps More. */
internal fun openMore(): MusicActivity {
    // The permission is granted before any activity is built.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val next = StationServer.waitFor { shadowOf(splash).nextStartedActivity }
    // MusicActivity gets exactly the intent the splash screen started.
    val music = Robolectric.buildActivity(MusicActivity::class.java, next).setup().get()
    music.tap(R.id.btnMore)
    return music
}

internal fun MusicActivity.tap(id: Int) {
    findViewById<View>(id).performClick()
    StationServer.idle()
}

/** Taps the view and returns the intent it started. */
internal fun MusicActivity.started(id: Int): Intent {
    // nextStartedActivity removes the intent from the shadow's queue, so each call sees what the
    // latest tap started.
    tap(id)
    return shadowOf(this).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class MoreTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    @Test
    fun shareAndSocialButtonsOpenTheirLinks() {
        val music = openMore()
        // Share starts a chooser; the send intent is read from its EXTRA_INTENT.
        val share = music.started(R.id.tvShare).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must begin with the app's store link prefix.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/details?id="))
        // Each social button must start a view intent whose data is exactly its URL string.
        mapOf(R.id.btnVk to R.string.url_dfm_vk, R.id.btnFb to R.string.url_dfm_fb, R.id.btnTwitter to R.string.url_dfm_twitter,
            R.id.btnInst to R.string.url_dfm_inst, R.id.btnOk to R.string.url_dfm_ok).forEach { (button, url) ->
            val open = music.started(button)
            assertEquals(Intent.ACTION_VIEW, open.action)
            assertEquals(music.getString(url), open.dataString)
        }
    }

    @Test
    fun pushSwitchSavesTheFlagOnlyWhenTheCallSucceeds() {
        val music = openMore()
        val switch = music.findViewById<CompoundButton>(R.id.swReceiveNotifications)
        val iid = FirebaseInstanceId.getInstance()
        // The token is read before any toggle so that deleting it can be seen as a changed token.
        val token = iid.instanceId.result.token
        // toggle clicks the switch, requires it to be disabled while the call runs, waits until it
        // is enabled again, then checks that the switch agrees with the stored flag and returns
        // its state.
        fun toggle(): Boolean {
            switch.performClick()
            assertFalse("disabled while the call runs", switch.isEnabled)
            StationServer.waitFor { switch.takeIf { it.isEnabled } }
            assertEquals(DfmApp.inst.isPushNotificationsEnabled(), switch.isChecked)
            return switch.isChecked
        }
        // Push is on at the start.
        assertTrue(switch.isChecked)
        // off: the token is deleted
        assertFalse(toggle())
        assertNotEquals(token, iid.instanceId.result.token)
        // on needs fcm_subscription: while the station is down the flag stays off
        assertTrue(StationServer.stop())
        assertFalse(toggle())
        // Once the station is back, the same toggle succeeds and the stored flag turns on.
        StationServer.start()
        assertTrue(toggle())
    }
}
