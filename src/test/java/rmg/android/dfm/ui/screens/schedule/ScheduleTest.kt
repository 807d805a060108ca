/*
 * Robolectric tests of the schedule tab in MusicActivity: day buttons, the show lists for each
 * weekday, the on-air mark, likes kept by the station, and how filler broadcasts are shown.
 * WEEKDAY and WEEKEND hold the expected shows, each paired with its air hours in milliseconds
 * since midnight. DAYS maps each Calendar weekday to its button, in Monday-to-Sunday order.
 * openSchedule() taps the tab, waits for list position 1 to be bound and returns the list, while
 * shows() and heart() read the adapter's ShowModels and the like button of position 1. Because the
 * activity is built lazily, a test can wrap the screen in withServer before first use.
 */
package rmg.android.dfm.ui.screens.schedule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.StationServer.waitFor
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.custom.CheckableImageButton
import rmg.android.dfm.ui.model.ShowModel
import rmg.android.dfm.ui.screens.news.json
import rmg.android.dfm.ui.screens.news.withServer
import ru.lliepmah.lib.UniversalAdapter

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }

        /**
         * One hour in milliseconds: 60 × 60 × 1000.
         */
        private const val HOUR = 3_600_000L
        // the displayed shows of stubs/station/data/broadcasts.json and their hours; DNEWS, the
        // filler row and the hidden show are left out
        private val WEEKDAY = listOf("Night Flight" to 0L..6 * HOUR, "Morning Show" to 6 * HOUR..10 * HOUR,
            "Midday Mix" to 10 * HOUR..14 * HOUR, "Chart Countdown" to 14 * HOUR..16 * HOUR,
            "Afternoon Drive" to 16 * HOUR..20 * HOUR, "Evening Session" to 20 * HOUR..24 * HOUR - 1000)
        /**
         * Weekends keep the same hours, with "Weekend Brunch" in the Midday Mix slot.
         */
        private val WEEKEND = WEEKDAY.map { if (it.first == "Midday Mix") "Weekend Brunch" to it.second else it }
        /**
         * mapOf keeps insertion order, so looping over the keys clicks Monday through Sunday.
         */
        private val DAYS = mapOf(Calendar.MONDAY to R.id.btnMonday, Calendar.TUESDAY to R.id.btnTuesday,
            Calendar.WEDNESDAY to R.id.btnWednesday, Calendar.THURSDAY to R.id.btnThursday,
            Calendar.FRIDAY to R.id.btnFriday, Calendar.SATURDAY to R.id.btnSaturday, Calendar.SUNDAY to R.id.btnSunday)
    }

    /** Built at its first use, so a test can first point the app's one HTTP client elsewhere. */
    private val music by lazy { Robolectric.buildActivity(MusicActivity::class.java).setup().get() }

    /**
     * This is the root view of whichever fragment currently fills the container.
     */
    private fun screen() = music.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

    private fun openSchedule(): RecyclerView {
        music.findViewById<View>(R.id.bottomTabsLayout).findViewById<View>(R.id.btnSchedule).performClick()
        StationServer.idle()
        val list = screen().findViewById<RecyclerView>(R.id.rvSchedule)
        // A holder at position 1 means at least two rows are bound, and heart() needs that row.
        waitFor { list.findViewHolderForAdapterPosition(1) }
        return list
    }

    private fun shows(list: RecyclerView) = (list.adapter as UniversalAdapter).let { a ->
        (0 until a.itemCount).map { a.getItem<ShowModel>(it) }
    }

    private fun heart(list: RecyclerView) =
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckableImageButton>(R.id.btnLike)

    private fun clickDay(day: Int) {
        screen().findViewById<View>(DAYS.getValue(day)).performClick()
        StationServer.idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measures, for the line count
    fun weekOpensOnTodayAndSplitsByWeekdayWithTheShowOnAir() {
        val list = openSchedule()
        val now = Calendar.getInstance()
        val today = now.get(Calendar.DAY_OF_WEEK)
        // The time of day in milliseconds: 14:30:05.250 gives ((14×60+30)×60+5)×1000+250 =
        // 52_205_250, which falls in Chart Countdown's 50_400_000..57_600_000.
        val timeOfDay = ((now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60 +
            now.get(Calendar.SECOND)) * 1000 + now.get(Calendar.MILLISECOND)
        // Only today's button is selected when the tab opens.
        assertEquals(listOf(today), DAYS.filter { screen().findViewById<View>(it.value).isSelected }.keys.toList())
        // a show's times read on one line
        assertEquals(1, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvAirTime).lineCount)

        // today's list comes first, then each day button shows its own
        for ((i, day) in (listOf(today) + DAYS.keys).withIndex()) {
            if (i > 0) clickDay(day)
            val expected = if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) WEEKEND else WEEKDAY
            val shown = shows(list)
            assertEquals(expected.map { it.first }, shown.map { it.name })
            // only today's show whose hours hold the current time is on air
            val onAir = if (day == today) expected.filter { timeOfDay in it.second }.map { it.first } else emptyList()
            assertEquals("day $day", onAir, shown.filter { it.onAir }.map { it.name })
            assertTrue(screen().findViewById<View>(DAYS.getValue(day)).isSelected)
        }
    }

    @Test
    fun likeMarksEveryCopyAndIsReadBack() {
        var list = openSchedule()
        heart(list).performClick()
        // takeIf turns false into null, so waitFor polls until the like is confirmed.
        waitFor { heart(list).isChecked.takeIf { it } }
        // every day's copy of the morning show is liked, and nothing else
        for (day in DAYS.keys) {
            clickDay(day)
            // After the single tap, each day's Morning Show is a favourite and no other show is.
            assertEquals(listOf("Morning Show"), shows(list).filter { it.isFavorite }.map { it.name })
            assertTrue(heart(list).isChecked)
        }

        // a new schedule screen reads the like back from the station, and a second tap takes it back
        list = openSchedule()
        assertTrue(heart(list).isChecked)
        heart(list).performClick()
        waitFor { heart(list).isChecked.takeIf { !it } }
        list = openSchedule()
        assertFalse(heart(list).isChecked)
        assertEquals(emptyList<ShowModel>(), shows(list).filter { it.isFavorite })
    }

    /** The filler before a show is left out; the filler ending the day is not. */
    @Test
    fun fillerEndingTheDayIsShown() {
        // Builds the JSON for one broadcast with one air whose airtimes each run on all seven days
        // (day_1 to day_7).
        fun show(id: String, name: String, vararg times: Pair<String, String>) =
            """{"id":"$id","broadcast_id":"$id","name":"$name","djs":[],"airs":[{"id":"air-$id","broadcast_id":"$id","airtimes":[""" +
                times.joinToString(",") { (from, to) ->
                    """{"air_id":"air-$id","starts_at":"$from","ends_at":"$to",""" + (1..7).joinToString(",") { "\"day_$it\":true" } + "}"
                } + "]}]}"
        val broadcasts = listOf(show("b-night", "Night Flight", "00:00:00" to "06:00:00"),
            show("b-morning", "Morning Show", "06:00:00" to "10:00:00"),
            show("74c6efe0-12b8-4e3f-b240-8807ed2af4aa", "Station Filler", "05:55:00" to "06:00:00", "23:00:00" to "23:59:59"))
        // The handler answers by request path: the three broadcasts above, an empty infoblock
        // list, and an empty object for anything else.
        withServer({ path, _ ->
            when (path) {
                "broadcast_list" -> json(broadcasts.joinToString(",", """{"items":[""", "]}"))
                "infoblock_list" -> json("""{"items":[]}""")
                else -> json("{}")
            }
        }) {
            val list = openSchedule()
            // The filler appears once, after the Morning Show: its slot before the morning is
            // dropped and its late slot is kept.
            assertEquals(listOf("Night Flight", "Morning Show", "Station Filler"), shows(list).map { it.name })
        }
    }
}
