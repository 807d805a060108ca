/*
 * Robolectric tests of the media core: playback through MediaPlayerService, now-playing and
 * history events, cover look-ups, the player notification and a refreshed channel list. Radio
 * holds state shared with the radio screen tests. setUp() must run before openMusic(), and
 * tearDown() after each test, because the object outlives the app Robolectric makes for each test.
 * Every ShadowMediaPlayer created lands in Radio.players in order, so tests read the first
 * stream's player at index 0 and the next at 1. They compare those players' data sources with
 * source().
 */
package rmg.droid.rmgcore.media

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.view.View
import com.google.gson.GsonBuilder
import java.net.ServerSocket
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.screens.home.HomeFragment
import rmg.android.dfm.ui.screens.splash.SplashActivity
import rmg.droid.rmgcore.entity.Channel
import rmg.droid.rmgcore.entity.CurrentPlaying
import rmg.droid.rmgcore.entity.Track
import rmg.droid.rmgcore.event.PlaybackStatusEvent
import rmg.droid.rmgcore.event.UIUpdateEvent
import rmg.droid.rmgcore.event.UIUpdateHistoryEvent
import rmg.droid.rmgcore.media.MediaPlayerService.PlaybackState.LOADING
import rmg.droid.rmgcore.media.MediaPlayerService.PlaybackState.PAUSED
import rmg.droid.rmgcore.media.MediaPlayerService.PlaybackState.PLAYING
import rmg.droid.rmgcore.media.cover.ITunesCoversService
import rmg.droid.rmgcore.media.cover.LastFmCoversService

/** Shared by the media core and radio screen tests: the app as it starts, its player service and players. */
internal object Radio {
    val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * Kept so tearDown() can destroy what openMusic() or startService() built; null when neither
     * ran.
     */
    private var service: ServiceController<MediaPlayerService>? = null
    private var music: ActivityController<MusicActivity>? = null

    fun setUp() {
        StationServer.start()
        // the default bus outlives each test's app, with its subscribers and sticky events
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        players.clear()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100000, 10) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    /** The splash loads the channels and opens MusicActivity; the service the app binds runs. */
    fun openMusic(withService: Boolean = true): MusicActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = StationServer.waitFor { shadowOf(splash).nextStartedActivity }
        // Built and bound before MusicActivity is set up. With withService false, the test instead
        // starts the service itself from the app's start intent.
        if (withService) service = Robolectric.buildService(MediaPlayerService::class.java).create().bind()
        return Robolectric.buildActivity(MusicActivity::class.java, next).setup().also { music = it }.get()
    }

    /** The device turned: MusicActivity is made again from its saved state. */
    fun turn(): MusicActivity = music!!.recreate().get()

    /**
     * startCommand(0, 1) passes flags 0 and start id 1; a later manual onStartCommand uses id 2.
     */
    fun startService(intent: Intent): MediaPlayerService =
        Robolectric.buildService(MediaPlayerService::class.java, intent).create().startCommand(0, 1)
            .also { service = it }.get()

    fun tearDown() {
        // The safe calls make this do nothing for a controller that a test never built.
        music?.pause()?.stop()?.destroy()
        service?.destroy()
        music = null
        service = null
    }

    fun source(channel: Channel): DataSource = DataSource.toDataSource(channel.url)

    /**
     * takeIf gives PLAYING only once the repository's state equals it, and null until then.
     */
    fun waitPlaying() = StationServer.waitFor { PLAYING.takeIf { DfmApp.inst.mediaRepository.playbackState == it } }
}

@RunWith(RobolectricTestRunner::class)
class MediaCoreTest {
    /**
     * A getter, so each use reads the repository of the app made for the current test.
     */
    private val repo get() = DfmApp.inst.mediaRepository

    @Before
    fun setUp() = Radio.setUp()

    @After
    fun tearDown() = Radio.tearDown()

    @Test
    fun channelPlaysItsStreamStopsAndToggles() {
        Radio.openMusic()
        val states = mutableListOf<MediaPlayerService.PlaybackState>()
        EventBus.getDefault().register(object {
            // Records the repository's state at each event, not the event itself. distinct() below
            // collapses repeats, so LOADING, LOADING, PLAYING becomes LOADING, PLAYING.
            @Subscribe fun on(e: PlaybackStatusEvent) { states += repo.playbackState }
        })
        repo.setChannel(1) // stopped: only selected
        assertEquals(listOf<Any>(), Radio.players)
        repo.togglePlayStop()
        Radio.waitPlaying()
        assertEquals(listOf(LOADING, PLAYING), states.distinct())
        assertEquals(Radio.source(repo.channels[1]), Radio.players.single().dataSource)

        repo.setChannel(2) // playing: playback moves along
        Radio.waitPlaying()
        // Switching while playing ends the first player and creates a second one for the new
        // stream.
        assertEquals(ShadowMediaPlayer.State.END, Radio.players[0].state)
        assertEquals(Radio.source(repo.channels[2]), Radio.players[1].dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, Radio.players[1].state)

        repo.togglePlayStop()
        assertEquals(PAUSED, repo.playbackState)
        assertEquals(ShadowMediaPlayer.State.END, Radio.players[1].state)
    }

    @Test
    fun nowPlayingHistoryAndCoverArriveInEvents() {
        Radio.openMusic()
        val channel = repo.channels[0]
        var track: Track? = null
        var history: List<Any>? = null
        EventBus.getDefault().register(object {
            // A default track is kept out, so track stays null until a real song is reported.
            @Subscribe fun on(e: UIUpdateEvent) { track = e.channel.track.takeUnless { it.isDefault } }
            @Subscribe fun on(e: UIUpdateHistoryEvent) { history = e.channel.songsHistory }
        })
        val before = nowPlaying(channel)
        repo.playAudio(0)
        // Waits until both a real track and a history event have arrived.
        StationServer.waitFor { track?.takeIf { history != null } }
        // the song may change between the two reads of the station
        val station = listOf(before, nowPlaying(channel)).first { it.Current?.song == track!!.title }
        assertEquals(station.Current!!.artist, track!!.artist)
        assertEquals(station.History, history)
        // For example, "Mila Stone" and "Open Window" give "mila-stone-open-window", the slug
        // checked in coverRules.
        val slug = "${track!!.artist} ${track!!.title}".lowercase().replace(Regex("[^a-z0-9]+"), "-")
        // the first service, Last.fm, gives its largest image
        assertEquals("${StationServer.url}/covers/$slug/300x300.png", channel.cover.url)
    }

    @Test
    fun coverRules() {
        Radio.openMusic()
        val channel = repo.channels[0]
        val covers = repo.coversManager
        // The default track and an unknown song both give no cover address.
        assertNull(covers.loadCover(channel, channel.defaultTrack).url)
        assertNull(covers.loadCover(channel, Track("Nobody", "Nothing", false)).url)
        // With only the iTunes service left, the cover comes from iTunes at 600x600.
        DfmApp.inst.coverServices = arrayListOf(ITunesCoversService)
        assertEquals("${StationServer.url}/covers/mila-stone-open-window/600x600.png",
            covers.loadCover(channel, Track("Mila Stone", "Open Window", false)).url)
        // with the look-up services out of reach, each finds nothing
        val root = System.getProperty("covers.url")
        // ServerSocket(0) takes a free port and closes it at once, so nothing listens there and
        // each look-up fails to connect.
        System.setProperty("covers.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        try {
            assertNull(LastFmCoversService.loadSongInfo("Mila Stone", "Open Window"))
            assertNull(ITunesCoversService.loadSongInfo("Mila Stone", "Open Window"))
        } finally {
            System.setProperty("covers.url", root)
        }
    }

    @Test
    fun playStartsTheServiceAndItsNotificationStops() {
        Radio.openMusic(withService = false)
        repo.playAudio(1)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Pulls started-service intents until the one with ACTION_PLAY; first() throws if the
        // sequence ends at null without it. Robolectric starts no service itself, so the test
        // starts it.
        val start = generateSequence { app.nextStartedService }.first { it.action == MediaPlayerService.ACTION_PLAY }
        val service = Radio.startService(start)
        Radio.waitPlaying()
        assertEquals(Radio.source(repo.channels[1]), Radio.players.single().dataSource)
        val notification = shadowOf(service).lastForegroundNotification
        // Channel 1, chosen by playAudio(1), is expected to be Dance.
        assertEquals("Dance", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString())
        // The first notification action's PendingIntent carries its intent in savedIntent; the
        // test hands it to onStartCommand by hand, with start id 2.
        service.onStartCommand(shadowOf(notification.actions[0].actionIntent).savedIntent, 0, 2)
        assertEquals(PAUSED, repo.playbackState)
    }

    @Test
    fun refreshedChannelListStopsPlayback() {
        val music = Radio.openMusic()
        val old = repo.channels
        repo.playAudio(2)
        Radio.waitPlaying()
        (music.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment).presenter.refresh()
        // The check is on identity, not equality: the refresh must put in a new list object.
        StationServer.waitFor { repo.channels.takeIf { it !== old } }
        assertEquals(PAUSED, repo.playbackState)
        // the list is rebuilt off the main thread; the bar hides when the main thread gets the event
        StationServer.waitFor { music.findViewById<View>(R.id.lChannelSwitch).takeIf { it.visibility == View.GONE } }
        val main = repo.channels[0]
        // The rebuilt main channel is expected to hold the server's stream address, a relative
        // logo path and its programme id.
        assertEquals(listOf("${StationServer.url}/stream/main.wav", "/media/logos/main.png", "add441ad-4aaf-440f-9231-53a08eedd2eb"),
            listOf(main.url, main.logoPath, main.programId))
    }

    /**
     * Reads the station's now-playing JSON straight from onlineUrl on the test thread, parsing
     * dates in the format given.
     */
    private fun nowPlaying(channel: Channel): CurrentPlaying = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        .fromJson(URL(channel.onlineUrl).readText(), CurrentPlaying::class.java)
}
