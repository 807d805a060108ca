package rmg.droid.rmgcore.app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import rmg.droid.rmgcore.analytics.AnalyticsService
import rmg.droid.rmgcore.entity.Channel
import rmg.droid.rmgcore.media.MediaPlayerService
import rmg.droid.rmgcore.media.MediaPreferences
import rmg.droid.rmgcore.media.MediaRepository
import rmg.droid.rmgcore.media.cover.CoverService
import rmg.droid.rmgcore.media.cover.CoversManager
import rmg.droid.rmgcore.media.cover.ITunesCoversService
import rmg.droid.rmgcore.media.cover.LastFmCoversService

/**
 * The application base of the media core: it owns the media repository and binds the player
 * service for the whole life of the process.
 */
abstract class CoreRMGApp : Application() {

    abstract val mediaPreferences: MediaPreferences
    abstract val googleAnalyticsKey: String

    /** Opened by a tap on the player notification. */
    abstract val activityClass: Class<out Activity>
    abstract val analyticsService: AnalyticsService

    abstract fun getName(): CharSequence

    /** Asked in this order for the cover of the playing song. */
    open var coverServices: ArrayList<CoverService> = arrayListOf(LastFmCoversService, ITunesCoversService)

    /** Exists before onCreate, so the channel list can be set at any time. */
    val mediaRepository: MediaRepository by lazy { MediaRepository(this) }

    var serviceBound = false
        private set

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Binding creates the service; it starts itself in the foreground once it plays.
        bindService(Intent(this, MediaPlayerService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    protected fun updateMediaRepository(loader: CoversManager, channels: List<Channel>) {
        mediaRepository.setChannels(loader, channels)
    }
}
