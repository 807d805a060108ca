/*
 * Exercises the app's network service, taken from its app component, against the station stub that
 * runs for the class. Replies must be read with the app's date and time rules. A request made
 * through the mock interceptor alone must still get the station's own answer. A saved region must
 * come back only when every field is non-blank.
 */
package rmg.android.dfm.network

import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rmg.android.dfm.StationServer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.entity.Region
import rmg.android.dfm.network.interceptor.MockInterceptor

/** The app's network service against stubs/station: its Gson, and the saved region. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    private val service get() = DfmApp.inst.appComponent.networkService()

    @Test
    fun repliesAreReadWithTheAppsDateAndTimeRules() {
        // every request passes the mock interceptor on to the station
        val releases = service.broadcastReleaseList("b-morning").blockingGet()
        // Both release dates come back as display text, in the order the station sends them.
        assertEquals(listOf("21.05.24", "14.05.24"), releases.map { it.created_at?.dateFormatted })

        val morning = service.loadAirList().blockingGet().first { it.name == "Morning Show" }
        val times = morning.airs!![0].airtimes!![0]
        // The template prints each airtime in its HH:mm form, while raw keeps the seconds.
        assertEquals("06:00-10:00", "${times.starts_at}-${times.ends_at}")
        assertEquals("10:00:00", times.ends_at.raw)

        // a path of one segment passes it too
        val client = OkHttpClient.Builder().addInterceptor(MockInterceptor(DfmApp.inst.assets)).build()
        // The status expected is the one the station gives for /x, reached through the
        // interceptor.
        assertEquals(404, client.newCall(Request.Builder().url("${StationServer.url}/x").build()).execute().code)
    }

    @Test
    fun regionIsKeptOnlyWhenWhole() {
        assertNull(service.getCurrentRegion())
        service.saveRegion(Region("r-north", "North", "101.2", "http://127.0.0.1/north.mp3"))
        // The region read back carries an extra true value that the saved one did not set.
        assertEquals(Region("r-north", "North", "101.2", "http://127.0.0.1/north.mp3", true),
            service.getCurrentRegion())

        // a blank field leaves no region; a null one can't be saved
        service.saveRegion(Region("r-south", "South", "", "http://127.0.0.1/south.mp3"))
        assertNull(service.getCurrentRegion())
        // A null name throws an Error, not an Exception.
        assertThrows(Error::class.java) { service.saveRegion(Region("r-east", null, "99.1", "u")) }
    }
}
