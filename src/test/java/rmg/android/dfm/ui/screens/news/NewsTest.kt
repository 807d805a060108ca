/*
 * Tests the Read tab, with its banner slider, news paging, pull-to-refresh and retry rows, along
 * with the article screen it opens. Most tests talk to StationServer. Three replace it with
 * withServer, which routes every app request through a MockWebServer proxy and answers by path and
 * query. The latches and counters in those reply lambdas fix the order in which pages and banners
 * fail. Helpers read the screen's wrapped adapter and its presenter, and loaded waits until titles
 * are shown and the presenter is not loading.
 */
package rmg.android.dfm.ui.screens.news

import android.Manifest
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.entity.ActionsAnnouncement
import rmg.android.dfm.entity.Infoblock
import rmg.android.dfm.entity.News
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.holder.ActionSliderVH
import rmg.android.dfm.ui.holder.ActionSliderVHBuilder
import rmg.android.dfm.ui.screens.newsview.NewsViewFragment
import ru.lliepmah.lib.UniversalAdapter

/**
 * Runs [block] with every HTTP request of the app (its OkHttp client is built inside) sent to
 * [replies] as its proxy; [replies] gets the last path segment and the query of each request.
 */
internal fun <T> withServer(replies: (String, (String) -> String?) -> MockResponse, block: () -> T): T {
    // Requests reach the server through the proxy below, so each request line holds the app's
    // absolute URL and not a path on the mock server.
    val server = MockWebServer()
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            // Through an HTTP proxy the request line reads method, absolute URL, protocol, so the
            // second space-separated part is the full URL.
            val url = request.requestLine.split(' ')[1].toHttpUrl()
            return replies(url.pathSegments.last(), url::queryParameter)
        }
    }
    server.start()
    // The default selector is saved and restored in finally, so later tests connect directly again
    // even when the block throws.
    val before = ProxySelector.getDefault()
    ProxySelector.setDefault(object : ProxySelector() {
        // Every URI, whatever its host, is sent to the mock server.
        override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(server.hostName, server.port)))
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    })
    try {
        return block()
    } finally {
        ProxySelector.setDefault(before)
        server.shutdown()
    }
}

/**
 * Only the body is set, so the status is MockResponse's default 200.
 */
internal fun json(body: String) = MockResponse().setBody(body)

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    companion object {
        /** What the station's news list publishes: shown, already published, newest first. */
        val ALL = listOf("New morning show starts on Monday", "Summer concert in the park",
            "Listeners chose the song of the year", "Studio tour for school classes", "New frequency in the east",
            "Charity run this weekend", "Interview with a young band", "The station turns ten",
            "Night show moves to Friday")

        /**
         * Started once for the class; the withServer tests send traffic to their own mock server
         * while it runs.
         */
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    @Before
    fun grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    private lateinit var controller: ActivityController<MusicActivity>

    private fun openRead(): MusicActivity {
        // Unlike openMore, MusicActivity is built without the splash screen's intent.
        controller = Robolectric.buildActivity(MusicActivity::class.java).setup()
        val music = controller.get()
        music.findViewById<View>(R.id.btnRead).performClick()
        StationServer.idle()
        return music
    }

    private val MusicActivity.list get() = findViewById<RecyclerView>(R.id.fmtParticipateRvInfo)
    // The cast fails if the container holds any other screen, for example while an article is
    // open.
    private val MusicActivity.presenter get() =
        (supportFragmentManager.findFragmentById(R.id.container) as NewsFragment).presenter

    /** The screen's own adapter, inside the one Paginate wraps it in. */
    private val RecyclerView.items
        get() = adapter!!.javaClass.getMethod("getWrappedAdapter").apply { isAccessible = true }
            .invoke(adapter) as UniversalAdapter

    // Keeps only News items, dropping the banner slider and any loading or retry rows.
    private fun RecyclerView.titles() = (0 until items.itemCount).mapNotNull { items.getItem<Any>(it) as? News }.map { it.name }

    // takeIf gives null while no titles are shown or a load is still running, so waitFor keeps
    // polling.
    private fun MusicActivity.loaded() = StationServer.waitFor {
        list.titles().takeIf { it.isNotEmpty() && !presenter.isLoading }
    }

    // Builds one page of JSON with one item per name, using the name as both id and title and
    // fixed timestamps; news("a", "b") gives two items, a then b.
    private fun news(vararg names: String) = json(names.joinToString(",", """{"items":[""", "]}") {
        """{"id":"$it","name":"$it","created_at":"2024-05-20 09:00","publicated_at":"2024-05-20 09:00"}"""
    })

    /** A screen short enough that the first pages never hold every news, banner row shown or not yet. */
    @Test
    @Config(qualifiers = "h370dp")
    fun readTabShowsBannersPagesNewsOnScrollAndRefreshes() {
        // openRead already clicked Read, so its tab button must be selected.
        val music = openRead()
        val list = music.list
        assertTrue(music.findViewById<View>(R.id.btnRead).isSelected)
        // the pages the screen needs, then the rest as the list scrolls to its end
        val first = music.loaded()
        // The first pages hold fewer than all nine news, and they are the first ones in the
        // published order.
        assertTrue(first.size < ALL.size)
        assertEquals(ALL.take(first.size), first)

        // The banner slider is the item at position 0.
        val slider = StationServer.waitFor { list.findViewHolderForAdapterPosition(0) as? ActionSliderVH }
        val banners = list.items.getItem<ActionsAnnouncement>(0).infoblocks
        assertEquals(listOf("Studio tour", "Summer concert", "Vote for the chart"), banners.map { it.name })
        val pager = slider.itemView.findViewById<ViewPager>(R.id.vpActions)
        pager.getChildAt(0).findViewById<View>(R.id.ivAction).performClick()
        assertEquals("${StationServer.url}/promo/tour", shadowOf(music).nextStartedActivity.dataString)

        StationServer.waitFor {
            // Every poll scrolls to the last row, which asks for the next page, until all nine
            // titles are in and no load is running.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.titles().takeIf { it.size == ALL.size && !music.presenter.isLoading }
        }
        assertEquals(ALL, list.titles())
        // the short last page ends paging: no loading row stays
        assertEquals(ALL.size + 1, list.adapter!!.itemCount)

        // The count is nine news plus the banner row.
        val swipe = music.findViewById<SwipeRefreshLayout>(R.id.fmtParticipateSwipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // onRefresh is called through SwipeRefreshLayout's private listener field, as a swipe
        // would call it, and right after the call the screen's adapter holds a single item.
        assertEquals(1, list.items.itemCount)
        // The list goes back to the top before waiting for the reload.
        list.scrollToPosition(0)
        val again = music.loaded()
        assertEquals(ALL.take(again.size), again)
        // After the refresh the banner row is back at the top.
        assertTrue(list.items.getItem<Any>(0) is ActionsAnnouncement)

        // the turned screen opens no banner link by itself
        val turned = controller.recreate().get()
        // recreate returns the new activity, and the check reads that activity's started intents.
        StationServer.idle()
        assertNull(shadowOf(turned).nextStartedActivity)
    }

    @Test
    fun newsItemOpensArticleWithItsLinksAndBackReturnsToList() {
        val music = openRead()
        music.loaded()
        StationServer.idle()
        // Position 1 is the first news, because the slider is at 0.
        music.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StationServer.idle()
        val article = music.supportFragmentManager.findFragmentById(R.id.container) as NewsViewFragment
        val view = article.requireView()
        assertEquals(ALL[0], view.findViewById<TextView>(R.id.tvNewsTitle).text.toString())
        assertEquals("20.05.24", view.findViewById<TextView>(R.id.fmtNewsViewTvDate).text.toString())
        // The body is loaded into the WebView as data, so the shadow's last loaded data is
        // checked.
        assertTrue(shadowOf(view.findViewById<WebView>(R.id.fmtNewsViewTvBody)).lastLoadData.data
            .startsWith("<p>New morning show starts on Monday."))
        StationServer.waitFor { view.findViewById<ImageView>(R.id.fmtNewsViewIvPicture).drawable }

        view.findViewById<View>(R.id.btnReadSite).performClick()
        // Read site opens the article's own link, and the VK button opens the station's VK URL.
        assertEquals("https://news-portal.example/news/all/news-1", shadowOf(music).nextStartedActivity.dataString)
        view.findViewById<View>(R.id.btnVk).performClick()
        assertEquals(music.getString(R.string.url_dfm_vk), shadowOf(music).nextStartedActivity.dataString)

        music.findViewById<View>(R.id.btnBack).performClick()
        StationServer.idle()
        // Back returns to the news list screen.
        assertTrue(music.supportFragmentManager.findFragmentById(R.id.container) is NewsFragment)
    }

    /**
     * A screen tall enough for every row, so the list never keeps a spare loading-row holder:
     * DfmLoadingListItemCreator picks the row's layout only when a holder is made, and a spare
     * one would be rebound as a loading row instead of the retry row.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun failedLaterPageShowsRetryRowAnd404EndsPaging() {
        // Records the page parameter of each news request in arrival order; replies run on server
        // threads, so the list is synchronized.
        val pages = Collections.synchronizedList(mutableListOf<String?>())
        // getAndDecrement lets only the first page-2 request fail; every later one sees 0 or less
        // and succeeds.
        val page2Fails = AtomicInteger(1)
        val release = CountDownLatch(1)
        withServer({ path, query ->
            when (path) {
                "infoblock_list" -> json("""{"items":[]}""")
                "news_mobile_list" -> {
                    pages += query("page")
                    when (query("page")) {
                        "1" -> news("a", "b")
                        "2" -> if (page2Fails.getAndDecrement() > 0 && release.await(30, TimeUnit.SECONDS)) {
                            MockResponse().setResponseCode(500)
                        } else news("c", "d")
                        else -> MockResponse().setResponseCode(404)
                    }
                }
                else -> MockResponse().setResponseCode(404)
            }
        }) {
            val music = openRead()
            val list = music.list
            // page 2 fails only once the banners are in: a later banner reply would hide the row
            StationServer.waitFor { list.takeIf { "2" in pages && it.findViewHolderForAdapterPosition(0) is ActionSliderVH } }
            // Lets the blocked page-2 reply send its 500.
            release.countDown()
            // The retry row is found inside the list by its lError id.
            val retry = StationServer.waitFor { list.findViewById<View>(R.id.lError) }
            // Only the first page's news is shown while the retry row is up.
            assertEquals(listOf("a", "b"), list.titles())
            retry.findViewById<View>(R.id.btnRepeat).performClick()
            // the slider and four news, and no loading row after the 404
            StationServer.waitFor { list.takeIf { it.titles().size == 4 && it.adapter!!.itemCount == 5 } }
            // Page 2 is asked twice, once failing and once after the retry, then page 3 gets a
            // 404.
            assertEquals(listOf("1", "2", "2", "3"), pages)
        }
    }

    /** The banners fail while page 2 is on its way: the pages go on as if nothing failed. */
    @Test
    fun failedBannersLeaveNewsPagingAlone() {
        val pages = Collections.synchronizedList(mutableListOf<String?>())
        val page2Asked = CountDownLatch(1)
        val bannersFailed = CountDownLatch(1)
        withServer({ path, query ->
            when (path) {
                "infoblock_list" -> {
                    // The banner reply waits until page 2 has been asked for, then fails.
                    page2Asked.await(30, TimeUnit.SECONDS)
                    bannersFailed.countDown()
                    MockResponse().setResponseCode(500)
                }
                "news_mobile_list" -> {
                    pages += query("page")
                    if (query("page") == "2") {
                        page2Asked.countDown()
                        // Page 2 waits until the banner failure has been sent before it answers.
                        bannersFailed.await(30, TimeUnit.SECONDS)
                        // the banners' error reaches the screen first
                        Thread.sleep(500)
                    }
                    // Page 3 holds only "e", and any page not in the map gets a 404; the assert
                    // below expects no request after page 3.
                    mapOf("1" to listOf("a", "b"), "2" to listOf("c", "d"), "3" to listOf("e"))[query("page")]
                        ?.let { news(*it.toTypedArray()) } ?: MockResponse().setResponseCode(404)
                }
                else -> MockResponse().setResponseCode(404)
            }
        }) {
            val music = openRead()
            StationServer.waitFor(10) { music.list.titles().takeIf { it.size == 5 && !music.presenter.isLoading } }
            assertEquals(listOf("a", "b", "c", "d", "e"), music.list.titles())
            assertEquals(listOf("1", "2", "3"), pages)
            // The banner failure leaves no progress bar showing.
            assertEquals(View.GONE, music.findViewById<View>(R.id.fmtParticipateProgressBar).visibility)
        }
    }

    @Test
    fun failedFirstLoadRetriesOnceThenErrorViewReloads() {
        val tries = AtomicInteger()
        // The first two news requests fail and every later one returns "a".
        withServer({ path, _ ->
            when (path) {
                "infoblock_list" -> json("""{"items":[]}""")
                "news_mobile_list" -> if (tries.incrementAndGet() <= 2) MockResponse().setResponseCode(500) else news("a")
                else -> MockResponse().setResponseCode(404)
            }
        }) {
            val music = openRead()
            val error = music.findViewById<View>(R.id.gError)
            StationServer.waitFor { error.takeIf { it.visibility == View.VISIBLE } }
            // Two tries come before the error view, so the first load is retried once on its own.
            assertEquals(2, tries.get())
            music.findViewById<View>(R.id.btnRepeat).performClick()
            // Tapping repeat hides the error view at once, before the reply arrives.
            assertEquals(View.GONE, error.visibility)
            StationServer.waitFor { music.list.titles().takeIf { it == listOf("a") } }
            // The repeat tap made the third try.
            assertEquals(3, tries.get())
        }
    }

    /** A holder rebound to an announcement with no banners keeps nothing of the one before. */
    @Test
    fun sliderReboundToNoBannersDropsTheOldBanner() {
        val won = mutableListOf<Infoblock>()
        // The first callback collects every infoblock passed to it and the second does nothing;
        // the holder is built with a plain FrameLayout parent.
        val holder = ActionSliderVHBuilder({ won += it }, {}).build(FrameLayout(RuntimeEnvironment.getApplication()))
        holder.bind(ActionsAnnouncement(listOf(Infoblock("a", body = "Win two tickets"))))
        // Binding one banner shows its body text.
        assertEquals("Win two tickets", holder.itemView.findViewById<TextView>(R.id.tvActionBody).text.toString())
        holder.bind(ActionsAnnouncement(emptyList()))
        // Rebinding to an empty announcement clears the body text.
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.tvActionBody).text.toString())
        holder.itemView.findViewById<View>(R.id.btnActionWin).performClick()
        // With no banners, the win button reports nothing.
        assertEquals(emptyList<Infoblock>(), won)
    }
}
