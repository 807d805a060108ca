/*
 * Plays one channel at a time and keeps the repository up to date. play() releases any earlier
 * player, marks LOADING, moves the service to the foreground and prepares MediaPlayer
 * asynchronously. A main-thread poller hands a fetch of the channel's now-playing JSON to one
 * background thread every 15 seconds, and the results return to the main thread. There they update
 * the Channel and go out as sticky EventBus events. The service attaches itself to the repository
 * on creation and detaches on destroy, so repository calls reach it directly while it lives.
 */
package rmg.droid.rmgcore.media

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rmg.droid.rmgcore.R
import rmg.droid.rmgcore.app.CoreRMGApp
import rmg.droid.rmgcore.entity.Channel
import rmg.droid.rmgcore.entity.CurrentPlaying
import rmg.droid.rmgcore.entity.Track
import rmg.droid.rmgcore.event.NotificationUpdateEvent
import rmg.droid.rmgcore.event.UIUpdateEvent
import rmg.droid.rmgcore.event.UIUpdateHistoryEvent

/**
 * Streams the selected channel with MediaPlayer in the foreground, polls the channel's now-playing
 * data while it plays and keeps the media notification.
 */
class MediaPlayerService : Service() {

    enum class PlaybackState { PLAYING, PAUSED, LOADING, ERROR }

    private val app get() = application as CoreRMGApp
    private val repository get() = app.mediaRepository

    private val handler = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()
    private val client = OkHttpClient()
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    private var player: MediaPlayer? = null
    private var playing: Channel? = null
    private var notified = false

    /**
     * Reposts itself after each run, so polling lasts until release() removes the callback or
     * clears playing. The network work goes to the executor, so the main thread never waits on it.
     */
    private val poller = object : Runnable {
        override fun run() {
            val channel = playing ?: return
            executor.execute { loadCurrent(channel) }
            handler.postDelayed(this, POLL_INTERVAL)
        }
    }

    override fun onCreate() {
        super.onCreate()
        repository.attach(this)
        EventBus.getDefault().register(this)
    }

    /**
     * A bare Binder: binding only keeps the service alive, and callers reach it through the
     * repository, not through the binder.
     */
    override fun onBind(intent: Intent?): IBinder = Binder()

    /**
     * ACTION_PLAY and ACTION_STOP come from the notification button or from the repository when no
     * service is attached. START_NOT_STICKY means a killed service is not restarted with a null
     * intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY -> play(repository.channel)
            ACTION_STOP -> repository.stopPlaying()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        release()
        EventBus.getDefault().unregister(this)
        repository.attach(null)
        executor.shutdownNow()
        super.onDestroy()
    }

    fun play(channel: Channel) {
        // Drops the previous player and poller first, so switching channels never leaves two
        // streams or two pollers running.
        release()
        playing = channel
        repository.setPlaybackState(PlaybackState.LOADING)
        // Starting the bound service explicitly lets it keep running apart from its binding, and
        // startForeground keeps it running while audio plays.
        startService(Intent(this, MediaPlayerService::class.java))
        startForeground(NOTIFICATION_ID, notification())
        notified = true
        player = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnPreparedListener {
                it.start()
                repository.setPlaybackState(PlaybackState.PLAYING)
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            setOnErrorListener { _, what, extra ->
                Log.w(TAG, "${channel.url}: error $what/$extra")
                repository.setPlaybackState(PlaybackState.ERROR)
                true
            }
            try {
                setDataSource(channel.url)
                prepareAsync()
            } catch (e: Exception) {
                Log.w(TAG, "${channel.url}: $e")
                repository.setPlaybackState(PlaybackState.ERROR)
            }
        }
        // The first poll runs at once, and later ones follow every POLL_INTERVAL.
        handler.post(poller)
    }

    /**
     * stopForeground(false) keeps the notification, which redraws with a play action through the
     * state change, so playback can resume from it.
     */
    fun stop() {
        release()
        repository.setPlaybackState(PlaybackState.PAUSED)
        stopForeground(false)
    }

    /**
     * Clearing playing makes a poll still in flight drop its result, because the posted block
     * checks the channel's identity.
     */
    private fun release() {
        handler.removeCallbacks(poller)
        playing = null
        player?.release()
        player = null
    }

    /** Runs on the executor: reads the channel's CurrentPlaying JSON and looks up a new song's cover. */
    private fun loadCurrent(channel: Channel) {
        // A channel without a now-playing URL keeps its default track and placeholder cover.
        if (channel.onlineUrl.isBlank()) return
        // A failed request, a bad body or a null parse yields null and skips this round; the next
        // poll tries again.
        val current = try {
            client.newCall(Request.Builder().url(channel.onlineUrl).build()).execute().use { response ->
                gson.fromJson(response.body?.string(), CurrentPlaying::class.java)
            }
        } catch (e: Exception) {
            Log.w(TAG, "${channel.onlineUrl}: $e")
            null
        } ?: return
        val song = current.Current
        // If either field is missing or blank, the default track is used; for example, an artist
        // with an empty song name still shows the jingle text.
        val track = if (song?.artist.isNullOrBlank() || song?.song.isNullOrBlank()) channel.defaultTrack
        else Track(song!!.artist!!, song.song!!, false)
        // A cover lookup runs only for a changed track, and it blocks this executor thread, not
        // the main thread.
        val cover = if (track == channel.track) channel.cover else repository.coversManager.loadCover(channel, track)
        handler.post {
            // The channel may have changed while the request ran, so results for a channel that is
            // no longer playing are dropped.
            if (playing !== channel) return@post
            // Events go out only on a real change, so a poll that finds the same song and cover
            // posts nothing.
            if (track != channel.track || cover != channel.cover) {
                channel.track = track
                channel.cover = cover
                EventBus.getDefault().postSticky(UIUpdateEvent(channel))
                EventBus.getDefault().postSticky(NotificationUpdateEvent)
            }
            if (current.History != channel.songsHistory) {
                channel.songsHistory = current.History
                EventBus.getDefault().postSticky(UIUpdateHistoryEvent(channel))
            }
        }
    }

    /** Redraws the notification once playback has shown it. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotificationUpdate(event: NotificationUpdateEvent) {
        if (notified) NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification())
    }

    /**
     * Built from the selected channel and the repository state. The notification channel is
     * created on API 26 and later before each build, and the single action flips between stop and
     * play with isPlaying.
     */
    private fun notification() = repository.channel.let { channel ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(NOTIFICATION_CHANNEL, app.getName(), NotificationManager.IMPORTANCE_LOW))
        }
        val active = repository.isPlaying
        NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
            .setSmallIcon(app.mediaPreferences.notificationIcon)
            .setLargeIcon(channel.cover.cachedBmp)
            .setContentTitle(channel.title)
            .setContentText(channel.artist)
            .setSubText(channel.channelName)
            .setOngoing(active)
            .setContentIntent(PendingIntent.getActivity(this, 0, Intent(this, app.activityClass), PENDING_FLAGS))
            .addAction(
                if (active) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                getString(if (active) R.string.label_stop else R.string.label_play),
                PendingIntent.getService(this, 1,
                    Intent(this, MediaPlayerService::class.java).setAction(if (active) ACTION_STOP else ACTION_PLAY),
                    PENDING_FLAGS))
            .build()
    }

    companion object {
        const val ACTION_PLAY = "rmg.droid.rmgcore.media.PLAY"
        const val ACTION_STOP = "rmg.droid.rmgcore.media.STOP"
        private const val TAG = "MediaPlayerService"
        private const val NOTIFICATION_ID = 1
        private const val NOTIFICATION_CHANNEL = "player"
        /**
         * 15 seconds between now-playing polls.
         */
        private const val POLL_INTERVAL = 15_000L
        private const val PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
