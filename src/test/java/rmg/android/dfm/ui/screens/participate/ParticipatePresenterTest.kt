/*
 * Robolectric tests that drive ParticipatePresenter against the shared local StationServer, using
 * a fake Screen view that records everything the presenter pushes to it. The first test attaches a
 * view, sees progress shown, waits for the contests split into a current and a finished list, and
 * then checks that participating opens only a non-blank link. It also checks that a view attached
 * again after a detach is not given that link a second time. The second test swaps in a handler
 * that captures the date-bound query and answers 500, then checks how a failed load is reported.
 */
package rmg.android.dfm.ui.screens.participate

import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.mockwebserver.MockResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rmg.android.dfm.StationServer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.entity.Action
import rmg.android.dfm.ui.screens.news.withServer

@RunWith(RobolectricTestRunner::class)
class ParticipatePresenterTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    /** A view attached to the presenter's own view state, as the contests screen would be. */
    private class Screen : ParticipateView {
        /**
         * This stays null until setActions is first called, so waitFor can poll it. Even a call
         * with two null lists leaves a non-null pair, which the failure test depends on.
         */
        var actions: Pair<List<Action>?, List<Action>?>? = null
        var progress = false
        /**
         * Every opened URL is kept in order, so a test can check both that a blank link adds
         * nothing and that a recreated screen receives nothing.
         */
        val opened = mutableListOf<String>()
        override fun setActions(actualActions: List<Action>?, achieveActions: List<Action>?) {
            actions = actualActions to achieveActions
        }
        override fun openAction(url: String) { opened += url }
        override fun showProgress() { progress = true }
        override fun hideProgress() { progress = false }
        override fun openFragment(fmt: Fragment) {}
    }


    @Test
    fun contestsSplitIntoCurrentAndFinishedAndParticipateOpensLink() {
        val presenter = ParticipatePresenter(DfmApp.inst.appComponent.networkService())
        val screen = Screen()
        presenter.attachView(screen)
        // Progress is already shown right after attach, before any response can have arrived.
        assertEquals(true, screen.progress)
        // waitFor hands back the first non-null pair, and that pair is split into the current and
        // finished lists.
        val (current, finished) = StationServer.waitFor { screen.actions }
        assertFalse(screen.progress)
        // today's contests shown in the app, by start; the web-only one is not asked for
        assertEquals(listOf("Win concert tickets", "Morning quiz"), current!!.map { it.name })
        assertEquals(listOf("Guess the song"), finished!!.map { it.name })

        // current[1] is "Morning quiz", whose link must be opened; the Action with a blank url
        // that follows must open nothing.
        presenter.onActionParticipate(current[1])
        presenter.onActionParticipate(Action(url = " "))
        assertEquals(listOf("${StationServer.url}/promo/act-quiz"), screen.opened)
        // the screen made again (the device turned) opens nothing by itself
        presenter.detachView(screen)
        val again = Screen()
        presenter.attachView(again)
        assertEquals(emptyList<String>(), again.opened)
    }

    @Test
    fun todayIsAskedForAndAFailedLoadHidesProgressAndLeavesBothListsEmpty() {
        var bounds: Pair<String?, String?>? = null
        // The handler records both bound parameters of the request before failing it with HTTP
        // 500.
        withServer({ _, query -> bounds = query("starts_at_gt") to query("ends_at_lt"); MockResponse().setResponseCode(500) }) {
            val screen = Screen()
            ParticipatePresenter(DfmApp.inst.appComponent.networkService()).attachView(screen)
            StationServer.waitFor { screen.actions }
            assertFalse(screen.progress)
            // A failed load still reaches setActions, with null for both lists.
            assertEquals(null to null, screen.actions)
        }
        // Both bounds are built from the device's current day, formatted with a US locale so the
        // digits match what the app sends.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertEquals("$today 00:00" to "$today 23:59", bounds)
    }
}
