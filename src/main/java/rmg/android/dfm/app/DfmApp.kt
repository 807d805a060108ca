/*
 * Sets up the radio application: on creation it registers for event-bus events, installs a default
 * font through ViewPump and teaches Glide to load song covers through SongCoverFetcher.
 * updateChannels merges the channels from the service with the channel resource arrays and hands
 * them to the shared media repository. A voice-ad service is started and bound when a playback
 * status event arrives while the radio plays. Its listener stops the radio during an ad and
 * resumes it afterwards only if the ad interrupted it. The Dagger component and the analytics
 * service are built on first access.
 */
package rmg.android.dfm.app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GenericLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.google.firebase.FirebaseApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.io.InputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rmg.android.dfm.R
import rmg.android.dfm.di.components.AppComponent
import rmg.android.dfm.di.components.DaggerAppComponent
import rmg.android.dfm.di.modules.AppModule
import rmg.android.dfm.entity.ApiChannel
import rmg.android.dfm.service.AdmanPlayerService
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.droid.rmgcore.analytics.AnalyticsService
import rmg.droid.rmgcore.app.CoreRMGApp
import rmg.droid.rmgcore.entity.Channel
import rmg.droid.rmgcore.entity.HistorySong
import rmg.droid.rmgcore.event.PlaybackStatusEvent
import rmg.droid.rmgcore.media.MediaPreferences
import rmg.droid.rmgcore.media.cover.CoverService
import rmg.droid.rmgcore.media.cover.CoversManager
import rmg.droid.rmgcore.media.cover.ITunesCoversService
import rmg.droid.rmgcore.media.cover.LastFmCoversService
import rmg.droid.rmgcore.ui.custom.CoverTransform

class DfmApp : CoreRMGApp() {

    companion object {
        /**
         * Set in onCreate; being lateinit, reading it before then throws.
         */
        lateinit var inst: DfmApp
    }

    /**
     * Becomes true once updateChannels has pushed a channel list into the media repository;
     * nothing here sets it back to false.
     */
    var isMediaInitialized: Boolean = false

    override val mediaPreferences: MediaPreferences = MediaPreferences(
            notificationIcon = R.drawable.ic_notification,
            viewPagerMargin = R.dimen.view_pager_margin,
            viewPagerPageMargin = R.dimen.view_pager_page_margin,
            channelLabels = R.array.channel_labels,
            channelMediaStreams = R.array.channel_media_streams,
            channelDataStreams = R.array.channel_data_streams,
            channelJingleLabels = R.array.channel_jingle_labels,
            labelYouAreListen = R.string.label_you_are_listen,
            channelCoverPlaceholders = R.array.channel_cover_placeholders,
            channelGoNetwork = R.array.channel_go_network,
            channelIds = R.array.channel_ids,
            coverTransform = CoverTransform.none,
            programsUrl = "")

    override val googleAnalyticsKey: String = "UA-XXXXXXX-XX"

    override val activityClass: Class<MusicActivity> = MusicActivity::class.java

    /**
     * Built on first access, which also injects the component's dependencies into this application
     * object; later reads return the same instance.
     */
    val appComponent: AppComponent by lazy {
        val component = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
        component.inject(this)
        component
    }

    private val analyticsServiceLazy = lazy { AnalyticsService(this, googleAnalyticsKey) }

    override val analyticsService: AnalyticsService by analyticsServiceLazy

    override fun getName(): CharSequence = getString(R.string.app_name)

    /** The voice ads: bound once the radio first plays; the radio pauses while an ad plays. */
    private var adsBound = false
    /**
     * True only while an ad has stopped radio that was playing, so the end of the ad restarts only
     * what it interrupted.
     */
    private var pausedForAd = false
    private val ads = object : ServiceConnection, AdmanPlayerService.Listener {
        // Only an AdmanPlayerService.LocalBinder is used: the app becomes the service's listener
        // and then starts the ads; any other binder is ignored.
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            (binder as? AdmanPlayerService.LocalBinder)?.service?.let { it.setListener(this); it.startAdman() }
        }
        override fun onServiceDisconnected(name: ComponentName?) {}
        // Records whether the radio was playing; if it was not, nothing is stopped and nothing is
        // resumed later.
        override fun onAudioAdStart() {
            pausedForAd = mediaRepository.isPlaying
            if (pausedForAd) mediaRepository.stopPlaying()
        }
        override fun onAudioAdEnds() {
            // togglePlayStop is called only when this ad stopped playback. Example: radio playing
            // when the ad starts, so it is stopped and the flag is true, so it is resumed here;
            // radio idle, so the flag is false and it stays idle.
            if (pausedForAd) mediaRepository.togglePlayStop()
            pausedForAd = false
        }
        override fun onMessage(msg: String) { Log.d("DfmApp", msg) }
    }

    /**
     * Runs on the main thread for each playback status event but binds at most once: only while
     * the radio plays and no binding exists. adsBound takes bindService's result, so a failed bind
     * is tried again on a later event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaybackStatus(event: PlaybackStatusEvent) {
        if (adsBound || !mediaRepository.isPlaying) return
        val ad = Intent(this, AdmanPlayerService::class.java)
        startService(ad)
        adsBound = bindService(ad, ads, Context.BIND_AUTO_CREATE)
    }

    /**
     * SongCoverFetcher queries these services in this order when it looks up a song cover.
     */
    override var coverServices: ArrayList<CoverService> = arrayListOf<CoverService>(LastFmCoversService, ITunesCoversService)

    override fun onCreate() {
        super.onCreate()

        inst = this
        FirebaseApp.initializeApp(this)
        // Registering is what delivers PlaybackStatusEvent to onPlaybackStatus; nothing here
        // unregisters it.
        EventBus.getDefault().register(this)

        // Views without their own font path get the default font; R.attr.fontPath is the attribute
        // a layout uses to pick another one.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/GothaProReg.otf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Song covers are looked up through the cover services before being loaded by URL
        Glide.get(this).register(HistorySong::class.java, InputStream::class.java,
                object : ModelLoaderFactory<HistorySong, InputStream> {
                    // Each HistorySong load gets a new SongCoverFetcher with the requested size,
                    // so the cover lookup runs inside Glide's fetch step.
                    override fun build(context: Context?, factories: GenericLoaderFactory?): ModelLoader<HistorySong, InputStream> =
                            ModelLoader { historySong: HistorySong, width: Int, height: Int ->
                                SongCoverFetcher(context, factories, historySong, this@DfmApp, width, height)
                            }

                    override fun teardown() {

                    }
                })
    }

    /**
     * Playback is stopped first when it is running, because the channel list behind the current
     * stream is about to be replaced.
     */
    fun updateChannels(apiChannels: List<ApiChannel>) {
        if (mediaRepository.isPlaying) {
            mediaRepository.togglePlayStop()
        }

        val coversManager = CoversManager(this)

        val channelIds = resources.getStringArray(R.array.channel_ids)

        val channelLabels = resources.getStringArray(mediaPreferences.channelLabels)
        val channelMediaStreams = resources.getStringArray(mediaPreferences.channelMediaStreams)
        val channelDataStreams = resources.getStringArray(mediaPreferences.channelDataStreams)
        val channelJingleLabels = resources.getStringArray(mediaPreferences.channelJingleLabels)
        // A zero resource id means no program-id array is set, so an empty array is used and every
        // program-id lookup takes its fallback.
        val channelProgramIds =
                if (mediaPreferences.channelProgramIds == 0) {
                    emptyArray<String>()
                } else {
                    resources.getStringArray(mediaPreferences.channelProgramIds)
                }
        val labelYouAreListen = resources.getString(mediaPreferences.labelYouAreListen)
        val channelCoverPlaceholders = resources.obtainTypedArray(mediaPreferences.channelCoverPlaceholders)
        val channelBlockPlaceholders = resources.obtainTypedArray(mediaPreferences.channelBlockPlaceholders)
        resources.getIntArray(mediaPreferences.channelGoNetwork)

        // Each service channel is matched to the resource arrays by the position of its id in
        // channel_ids; service fields win and array entries fill the gaps. Example: an id at
        // position 2 with no name takes channelLabels[2]; an unknown or null id gives i = -1, so
        // the jingle label repeats the name and both placeholders become channel_dfm.
        val channels = apiChannels.map { ch ->
            val i = ch.id?.let { channelIds.indexOf(it) } ?: -1
            val channelName = ch.name ?: (if (i in 0 ..channelLabels.lastIndex) channelLabels[i] else "")
            Channel(
                    label = channelName,
                    url = ch.stream_url ?: (if (i in 0 .. channelMediaStreams.lastIndex) channelMediaStreams[i] else ""),
                    onlineUrl = ch.api_url ?: (if (i in 0 .. channelDataStreams.lastIndex) channelDataStreams[i] else ""),
                    jingleLabel = (if (i in 0 .. channelJingleLabels.lastIndex) channelJingleLabels[i] else channelName),
                    youAreListenLabel = labelYouAreListen,
                    coverPlaceholderResId = (if (i in 0 until channelCoverPlaceholders.length()) channelCoverPlaceholders.getResourceId(i, -1) else R.drawable.channel_dfm),
                    blockPlaceholderResId = (if (i in 0 until channelBlockPlaceholders.length()) channelBlockPlaceholders.getResourceId(i, -1) else R.drawable.channel_dfm),
                    logoUrl = ch.logo_path ?: "",
                    description = ch.description,
                    loader = coversManager,
                    isHaveCover = true,
                    programId = (ch.id ?: (if (i in 0 ..channelProgramIds.lastIndex) channelProgramIds[i] else "")),
                    lightText = (ch.light_text ?: false)
            )
        }
        // Recycled only after the mapping, because getResourceId reads from these typed arrays.
        channelCoverPlaceholders.recycle()
        channelBlockPlaceholders.recycle()

        super.updateMediaRepository(coversManager, channels)

        isMediaInitialized = true
    }

}
