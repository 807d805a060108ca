/*
 * Checks the contacts screen reached from More: where its map camera points, the text of the
 * live-call row, and the intent each contact row starts. Taps go through the shared helpers tap
 * and started, which idle StationServer after each click so posted work finishes before the
 * asserts run. The station is started once before the class and stopped after it. The last block
 * relies on the back button tearing the screen down before a late map request can be answered.
 */
package rmg.android.dfm.ui.screens.contacts

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.ui.screens.more.openMore
import rmg.android.dfm.ui.screens.more.started
import rmg.android.dfm.ui.screens.more.tap

@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    @Test
    fun mapIsCentredOnTheMarkerAndRowsDialOrWrite() {
        val music = openMore()
        music.tap(R.id.tvContacts)
        var map: GoogleMap? = null
        // getMapAsync delivers its map in a later callback, so map stays null until
        // StationServer.idle below runs it; the !! on the next lines depends on that order.
        music.findViewById<MapView>(R.id.mapMetro).getMapAsync { map = it }
        StationServer.idle()
        // The camera must sit on exactly this point at zoom 16; LatLng equality compares both
        // coordinates exactly.
        val place = LatLng(55.787484, 37.499274)
        assertEquals(place, map!!.cameraPosition.target)
        assertEquals(16f, map!!.cameraPosition.zoom)

        // The live-call row shows the number and its label on two lines, joined by a single
        // newline.
        assertEquals(music.getString(R.string.phone_live) + "\n" + music.getString(R.string.label_live_phone),
            music.findViewById<TextView>(R.id.tvCallLive).text.toString())
        music.tap(R.id.tvAddress)
        // Tapping the address row must queue no intent at all.
        assertNull(shadowOf(music).nextStartedActivity)
        // Each phone row must start the dialer with a tel: URI built from that row's own number
        // string.
        mapOf(R.id.tvCallPhone to R.string.phone_main, R.id.tvCallLive to R.string.phone_live).forEach { (row, phone) ->
            val dial = music.started(row)
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals(Uri.parse("tel:" + music.getString(phone)), dial.data)
        }
        val message = music.started(R.id.tvCallWhatsApp)
        assertEquals(Intent.ACTION_SENDTO, message.action)
        // The message row sends to the trimmed number with an empty body parameter, and the intent
        // is pinned to one package so no chooser appears.
        assertEquals("smsto:" + music.getString(R.string.phone_whats_app_trimmed) + "?body=", message.dataString)
        assertEquals("com.whatsapp", message.`package`)
        mapOf(R.id.tvTechSupport to R.string.mail_rmgsupport, R.id.tvNews to R.string.mail_news).forEach { (row, mail) ->
            val email = music.started(row).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SENDTO, email.action)
            assertEquals("mailto:", email.dataString)
            assertArrayEquals(arrayOf(music.getString(mail)), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        }

        // leaving the screen destroys its map view, so a map asked for after that never comes
        val mapView = music.findViewById<MapView>(R.id.mapMetro)
        // The map view was fetched above because once the back click has run, findViewById returns
        // null for it, as the first assert below checks.
        music.findViewById<View>(R.id.btnBack).performClick()
        var late: GoogleMap? = null
        mapView.getMapAsync { late = it }
        StationServer.idle()
        assertNull(music.findViewById<MapView>(R.id.mapMetro))
        assertNull(late)
    }
}
