/*
 * Covers the push path. A new token is sent to the station as an fcm_subscription POST, a data
 * message raises the launcher badge, and a tapped message opens its link from the splash screen.
 * The device id comes from storage or else from the advertising id, and the push flag decides
 * whether the splash registers the token or drops it. Before each test a handler is hooked onto
 * OkHttp's logger and the existing station log lines are counted, so registrations() reads only
 * requests made during that test. push runs the messaging service through create, start and
 * destroy for one intent.
 */
package rmg.android.dfm.service

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import rmg.android.dfm.StationServer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.extensions.isPushNotificationsEnabled
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.screens.splash.SplashActivity
import rmg.android.dfm.extensions.deviceId as storedDeviceId

@RunWith(RobolectricTestRunner::class)
class PushTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as DfmApp

    // What the app's OkHttp logs; a release build logs no request.
    private val lines = CopyOnWriteArrayList<String>()
    private val okhttp = Logger.getLogger("okhttp3.OkHttpClient")
    /**
     * The handler collects each log message so a test can check that a token never appears in
     * logged traffic.
     */
    private val handler = object : Handler() {
        override fun publish(record: LogRecord) { lines += record.message }
        override fun flush() {}
        override fun close() {}
    }

    // The station prints each request with its body; these are the ones that reached it in this test.
    private var seen = 0
    /**
     * Each matching line splits into at most three parts: method, path and the rest. The third
     * part is the JSON body, parsed into a map.
     */
    private fun registrations(): List<Map<*, *>> = StationServer.log!!.readLines().drop(seen)
        .filter { it.startsWith("POST /api/fcm_subscription ") }
        .map { Gson().fromJson(it.split(' ', limit = 3)[2], Map::class.java) }

    // The system destroys the service once it has handled the intent.
    private fun push(extras: Bundle) = Robolectric.buildService(DfmFirebaseMessagingService::class.java,
        Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(extras)).create().startCommand(0, 1).destroy()

    private fun newToken(token: String) = push(Bundle().apply { putString(FirebaseMessagingService.EXTRA_TOKEN, token) })

    /**
     * The current instance token, read to tell whether the splash replaced it.
     */
    private fun instanceToken() = FirebaseInstanceId.getInstance().instanceId.result!!.token

    private fun splashOpensMusic(intent: Intent = Intent(app, SplashActivity::class.java)) {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertEquals(MusicActivity::class.java.name,
            StationServer.waitFor { shadowOf(splash).nextStartedActivity }.component?.className)
    }

    @Before
    fun listen() {
        okhttp.addHandler(handler)
        // Counting the existing lines makes registrations skip requests that earlier tests left in
        // the same station log.
        seen = StationServer.log!!.readLines().size
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun done() {
        okhttp.removeHandler(handler)
    }

    @Test
    fun newTokenIsRegisteredMessageSetsBadgeAndItsLinkOpensFromSplash() {
        newToken("token-1")
        assertEquals("token-1", StationServer.waitFor { registrations().firstOrNull() }["token"])
        // No captured OkHttp log line may contain the token.
        assertTrue(lines.none { "token-1" in it })

        val data = Bundle().apply { putString("url", "https://example.org/news/1") }
        push(data)
        // After one message, the badge intent carries a count of one and names the launcher class.
        val badge = shadowOf(app).broadcastIntents.last { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
        assertEquals(1, badge.getIntExtra("badge_count", 0))
        assertEquals(SplashActivity::class.java.name, badge.getStringExtra("badge_count_class_name"))

        // a tapped notification starts the launcher with the message's data as extras
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(app, SplashActivity::class.java).putExtras(data)).setup().get()
        // The splash turns the url extra into a VIEW intent and finishes itself instead of loading
        // channels.
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/news/1", opened.dataString)
        assertTrue(splash.isFinishing)
        // The analytics event is read from the last Robolectric log entry under the
        // FirebaseAnalytics tag.
        assertEquals("event OpenPush Bundle[{url=https://example.org/news/1}]", ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg)
    }

    @Test
    fun deviceIdIsTheStoredOneElseTheAdvertisingIdKeptOnceFetched() {
        // The advertising id client refuses to run on the main thread, so the id is fetched on a
        // separate thread.
        val advertisingId = Executors.newSingleThreadExecutor()
            .submit<String> { AdvertisingIdClient.getAdvertisingIdInfo(app).id }.get()
        assertNull(app.storedDeviceId)
        newToken("token-1")
        // With nothing stored, the registration carries the advertising id, and the app keeps that
        // id afterwards.
        assertEquals(advertisingId, StationServer.waitFor { registrations().firstOrNull() }["client_id"])
        assertEquals(advertisingId, app.storedDeviceId)

        app.storedDeviceId = "stored-id"
        newToken("token-2")
        // getOrNull(1) waits for this test's second registration, the one sent after an id was
        // stored.
        assertEquals("stored-id", StationServer.waitFor { registrations().getOrNull(1) }["client_id"])
    }

    @Test
    fun pushFlagGatesTheTokenAndTheSplashRegistersOrDropsIt() {
        app.isPushNotificationsEnabled = false
        // With pushes off, the splash must replace the instance token, so the token read here
        // differs afterwards.
        val dropped = instanceToken()
        newToken("token-off")
        splashOpensMusic()
        assertNotEquals(dropped, instanceToken())

        app.isPushNotificationsEnabled = true
        splashOpensMusic()
        val tokens = StationServer.waitFor { registrations().map { it["token"] }.takeIf { it.isNotEmpty() } }
        // With pushes on, the splash registers exactly one token, the current instance token.
        assertEquals(listOf(instanceToken()), tokens)
    }
}
