/*
 * Plays voice audio ads through an IAdman object and handles audio focus around them. onCreate
 * builds and preloads the ad object and sets up the scheduler. Start intents and system focus
 * changes both lead into the private start, stop, pause and resume helpers, which act on the ad
 * object and on focus. A bound client gets the service from LocalBinder and registers a Listener
 * for ad start, ad end and messages; unbinding drops it. onDestroy gives up focus and resets the
 * ad object.
 */
package rmg.android.dfm.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log
import com.pelrorio.adman.Adman
import com.pelrorio.adman.AdmanRequest
import com.pelrorio.adman.IAdman
import com.pelrorio.adman.Region
import com.pelrorio.adman.Type
import com.pelrorio.adman.event.AdmanEvent
import com.pelrorio.adman.voice.AdmanVoice
import java.util.Timer
import java.util.TimerTask

class AdmanPlayerService : Service(), AdmanEvent.Listener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Every onBind call returns this same binder, so all in-process clients reach one service
     * instance.
     */
    protected val binder: LocalBinder = LocalBinder()
    /**
     * Created in onCreate and set back to null only by doneAdman; the other methods use null
     * checks or safe calls, so they do nothing once it is gone.
     */
    var adman: IAdman? = null
        private set

    private var stateAdLoaded = false

    /**
     * Last focus change seen; requestAudioFocus resets it to 0 so that an earlier duck event
     * cannot block the next gain.
     */
    private var stateAudioFocus = 0
    private var state: String? = null

    //region Scheduler
    var timer: Timer? = null
    var handler: Handler? = null
    var interval: Long = 10000 // миллисекунды
    var timerTask: TimerTask? = null
    //endregion

    private var listener: Listener? = null

    //region Interface
    interface Listener {
        fun onAudioAdStart()
        fun onAudioAdEnds()
        fun onMessage(msg: String)
    }

    override fun onCreate() {
        super.onCreate()
        addMessage("onCreate")
        initAdman()
        initScheduler()
    }

    override fun onDestroy() {
        super.onDestroy()
        addMessage("onDestroy")
        stopForeground(true)

        abandonAudioFocus()
        doneAdman()
        timer?.cancel()
    }

    override fun onBind(intent: Intent): IBinder? {
        addMessage("onBind")
        return binder
    }

    /**
     * Clearing the listener stops callbacks to a client that has unbound; returning false means
     * the system will not call onRebind for later binds.
     */
    override fun onUnbind(intent: Intent): Boolean {
        addMessage("onUnBind")
        listener = null
        return false
    }

    inner class LocalBinder() : Binder() {
        val service: AdmanPlayerService
            get() = this@AdmanPlayerService
    }

    /**
     * Intents with no action or an unknown action are ignored. START_STICKY asks the system to
     * restart the service after it is killed; that restart brings a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (action != null) {
            when (action) {
                START -> start()
                RESUME -> resume(audioFocus = true, withAdman = true)
                STOP -> stop()
                PAUSE -> pause(withAdman = true)
            }
        }
        return START_STICKY
    }

    /**
     * Same as a RESUME intent: focus is always requested, but the ad only resumes if the ad object
     * reports that it is playing.
     */
    private fun start() {
        resume(audioFocus = true, withAdman = true)
    }

    /**
     * Runs for the STOP intent and for a permanent focus loss; the listener hears onAudioAdEnds
     * here and also from stopAdman.
     */
    private fun stop() {
        addMessage("CMD stop", true)
        stopScheduler()
        stopAdman()
        abandonAudioFocus()
        listener?.onAudioAdEnds()
    }

    /**
     * With withAdman false, as on a transient focus loss, only the scheduler is stopped and the ad
     * object is not paused.
     */
    private fun pause(withAdman: Boolean) {
        addMessage("CMD pause, withAdman: $withAdman")
        stopScheduler()
        if (withAdman) pauseAdman()
    }

    private fun resume(audioFocus: Boolean, withAdman: Boolean) {
        addMessage("resume, [audioFocus, withAdman]: $audioFocus, $withAdman")
        if (audioFocus) requestAudioFocus()
        if (adman?.isPlaying == true && withAdman) resumeAdman()
    }
    //endregion
    //region Adman
    private fun initAdman() {
        val request = AdmanRequest.Builder()
                .setSiteId(863)
                .setRegion(Region.EUROPE)
                .setType(Type.VOICE)
                .build()
        // The voice module is bound and this service added as listener before preload, so events
        // raised during preload can reach onAdmanEvent.
        adman = Adman(this, request).also {
            it.bindModule(AdmanVoice(this))
            it.addListener(this)
        }
        preloadAdman()
    }

    /**
     * stopAdman skips any current ad and notifies the listener before reset; clearing the
     * reference then turns later ad calls into no-ops.
     */
    private fun doneAdman() {
        if (adman != null) {
            stopAdman()
            adman!!.reset()
            adman = null
        }
    }

    fun preloadAdman() {
        if (adman != null) {
            adman!!.preload()
        }
    }

    /**
     * Handler() binds to the calling thread's looper, so this must be called from a thread that
     * has one, such as the main thread.
     */
    fun startAdman() {
        Handler().postDelayed({
            playAds()
        }, 20000L) // задержка в миллисекундах
    }

    /**
     * The listener hears onAudioAdStart before focus is requested and before sendCanShow and play
     * reach the ad object.
     */
    fun playAds() {
        listener?.onAudioAdStart()
        requestAudioFocus()
        adman?.sendCanShow()
        adman?.play()
    }

    fun stopAdman() {
        stateAdLoaded = false
        adman?.skip()
        listener?.onAudioAdEnds()
    }

    fun pauseAdman() {
        adman?.pause()
    }

    fun resumeAdman() {
        adman?.play()
    }

    /**
     * Every event is logged; READY sets and STARTED clears stateAdLoaded, NONE, FAILED, COMPLETED
     * and SKIPPED all report onAudioAdEnds, and other types do nothing more.
     */
    override fun onAdmanEvent(event: AdmanEvent) {
        addMessage("onAdmanEvent: " + event.type.name)
        when (event.type) {
            AdmanEvent.Type.STARTED -> stateAdLoaded = false
            AdmanEvent.Type.NONE,
            AdmanEvent.Type.FAILED,
            AdmanEvent.Type.COMPLETED,
            AdmanEvent.Type.SKIPPED -> listener?.onAudioAdEnds()
            AdmanEvent.Type.READY -> stateAdLoaded = true
            else -> {
            }
        }
    }
    //endregion

    //region Scheduler
    private fun initScheduler() {
        // A Timer starts its own background thread, which onDestroy cancels; an existing Handler
        // is kept.
        timer = Timer()
        if (handler == null) handler = Handler()
    }

    @Synchronized
    private fun startScheduler() {
        stopScheduler()
    }

    /**
     * Cancelling and then nulling timerTask means a second call only logs "schedule stop".
     */
    private fun stopScheduler() {
        if (timerTask != null) {
            addMessage("schedule stop (cancel)")
            timerTask!!.cancel()
            timerTask = null
        } else {
            addMessage("schedule stop")
        }
    }
    //endregion

    //region AudioFocus
    override fun onAudioFocusChange(focusChange: Int) {
        var eventName = ""
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                eventName = "AUDIOFOCUS_GAIN"
                // Example: LOSS_TRANSIENT then GAIN calls resume, while LOSS_TRANSIENT_CAN_DUCK
                // then GAIN does not; resume runs with both flags false, so focus is not requested
                // again.
                if (stateAudioFocus != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    resume(audioFocus = false, withAdman = false)
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                eventName = "AUDIOFOCUS_LOSS"
                stop()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                eventName = "AUDIOFOCUS_LOSS_TRANSIENT"
                pause(withAdman = false)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                eventName = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
            }
        }
        // Saved after the switch, so the GAIN check always compares against the previous event.
        stateAudioFocus = focusChange
        addMessage(String.format("onAudioFocusChange: event %s ( %d )", eventName, focusChange))
    }

    private fun requestAudioFocus() {
        stateAudioFocus = 0
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        Log.d(TAG, "requestAudioFocus")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            // On API 26 and up the transient request also accepts delayed gain, so the system may
            // grant focus later through onAudioFocusChange.
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(attributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build()
            audioManager.requestAudioFocus(request)
        } else {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }
    }

    private fun abandonAudioFocus() {
        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        Log.d(TAG, "abandonAudioFocus")
        am.abandonAudioFocus(this)
    }
    //endregion

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Every message goes to the log; only calls with toView true and a set listener also forward
     * it, prefixed with TAG, e.g. "DAP_Service CMD stop".
     */
    private fun addMessage(str: String, toView: Boolean = false) {
        Log.d(TAG, str)
        if (toView && listener != null) listener!!.onMessage(String.format("%s %s", TAG, str))
    }

    /**
     * The action strings are the values onStartCommand matches against intent.action.
     */
    companion object {
        private val TAG = "DAP_Service"
        const val START = "start"
        const val STOP = "stop"
        const val PAUSE = "pause"
        const val RESUME = "resume"
    }
}
