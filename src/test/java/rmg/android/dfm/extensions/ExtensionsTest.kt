/*
 * Checks how the app's Gson, taken from its network module, turns server dates and airtimes into
 * model values, and how week days and on-air checks follow from them. localMillis builds expected
 * instants in the JVM's default zone, so they agree with the parsed values only if the parser also
 * reads local time. assertNow checks the fallback for unreadable times: the value must lie between
 * the test start and the check, and the raw and formatted text must both come from that value.
 */
package rmg.android.dfm.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import rmg.android.dfm.di.modules.NetworkModule
import rmg.android.dfm.entity.Action
import rmg.android.dfm.entity.Air
import rmg.android.dfm.entity.TimeModel

/** The date, time and airtime rules, read through the Gson the app builds. */
class ExtensionsTest {

    private val gson = NetworkModule().provideGson()

    private fun times(json: String) = gson.fromJson(json, Air.Times::class.java)

    /**
     * clear() zeroes milliseconds and every field first, so the instant is exact. Months are
     * zero-based Calendar constants.
     */
    private fun localMillis(vararg f: Int) =
        Calendar.getInstance().apply { clear(); set(f[0], f[1], f[2], f[3], f[4], f[5]) }.timeInMillis

    private fun assertNow(time: TimeModel, from: Long) {
        assertTrue(time.value.time in from..System.currentTimeMillis())
        assertEquals(SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(time.value), time.raw)
        assertEquals(SimpleDateFormat("HH:mm", Locale.ROOT).format(time.value), time.formatted)
    }

    @Test
    fun serverDatesBecomeDisplayDatesOrNull() {
        // Only the plain date-time string parses. The dotted date, the nested object and the null
        // all give null fields instead of failing the reply.
        val action = gson.fromJson("""{"created_at": "2024-05-21 10:07", "end_at": "21.05.2024",
            "start_at": {"date": "2024-05-21 10:07"}, "publicated_at": null}""", Action::class.java)
        assertEquals(localMillis(2024, Calendar.MAY, 21, 10, 7, 0), action.created_at!!.date.time)
        assertEquals("21.05.24", action.created_at!!.dateFormatted)
        assertNull(action.end_at)
        assertNull(action.start_at)
        assertNull(action.publicated_at)
    }

    @Test
    fun airtimesKeepServerTextAndFallBackToNow() {
        val from = System.currentTimeMillis()
        val show = times("""{"starts_at": "22:30:15", "ends_at": {"at": "23:00:00"}}""")
        // A time with no date falls on 1 January 1970 local time, so 22:30:15 on that day is the
        // expected instant.
        assertEquals(localMillis(1970, Calendar.JANUARY, 1, 22, 30, 15), show.starts_at.value.time)
        assertEquals("22:30", show.starts_at.formatted)
        assertEquals("22:30:15", show.starts_at.raw)
        assertEquals("22:30", "${show.starts_at}")
        assertNow(show.ends_at, from)
        // an unreadable time falls back to now instead of failing the whole reply
        assertNow(times("""{"starts_at": "", "ends_at": "soon"}""").ends_at, from)
    }

    @Test
    fun weekDaysRunFromMonday() {
        // The JSON is left open so each case adds its day flags and the closing brace. day_1 maps
        // to Monday and day_7 to Sunday, while Calendar numbers Sunday as 1.
        val t = """{"starts_at": "10:00:00", "ends_at": "11:00:00""""
        assertEquals(setOf(Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.SATURDAY, Calendar.SUNDAY),
            times("""$t, "day_1": true, "day_3": true, "day_6": true, "day_7": true}""").getWeekDays())
        assertEquals(setOf(Calendar.TUESDAY, Calendar.THURSDAY, Calendar.FRIDAY),
            times("""$t, "day_2": true, "day_4": true, "day_5": true}""").getWeekDays())
        assertTrue(times("$t}").getWeekDays().isEmpty())
    }

    @Test
    fun onAirOnlyOnItsWeekDayWithinItsHours() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // a show's times are read as times of day on the epoch day, as the schedule reads them
        val start = Date().getFormatServerTime().parseServerTime().time
        assertTrue(isOnAir(start, start + 60_000, today))
        // today % 7 + 1 is the next Calendar day: Saturday, which is 7, wraps to Sunday, which is
        // 1.
        assertFalse(isOnAir(start, start + 60_000, today % 7 + 1))
        // A show that ended a minute before now is off air even on today's day.
        assertFalse(isOnAir(start - 120_000, start - 60_000, today))
    }
}
