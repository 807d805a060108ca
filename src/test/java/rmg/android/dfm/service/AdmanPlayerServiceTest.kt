/*
 * Tests the audio-ad service and the ad SDK pieces it drives, under Robolectric with the station
 * stub running for the class. The cases are a voice ad that interrupts the radio and then resumes
 * it, an on-screen answer, a sticky restart, audio focus handling, the silence player's timer, and
 * a recogniser stopped before it starts. received registers a broadcast receiver for the SDK's
 * event or voice filter and collects each type, joined with its action when there is one, into a
 * thread-safe list that the tests poll. Time is advanced on the main looper, and waits go through
 * StationServer.waitFor.
 */
package rmg.android.dfm.service

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrorio.adman.Adman
import com.pelrorio.adman.event.AdmanEvent
import com.pelrorio.adman.recognition.IVoiceRecognitionListener
import com.pelrorio.adman.voice.AdmanVoice
import com.pelrorio.core.android.AdmanBroadcastReceiver
import com.pelrorio.embedded.core.LanguageCode
import com.pelrorio.embedded.recognition.VoiceRecognitionEmbedded
import com.pelrorio.player.IAudioPlayer
import com.pelrorio.player.SilencePlayer
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import rmg.android.dfm.R
import rmg.android.dfm.StationServer
import rmg.android.dfm.app.DfmApp
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.screens.splash.SplashActivity
import rmg.droid.rmgcore.media.MediaPlayerService.PlaybackState

@RunWith(RobolectricTestRunner::class)
class AdmanPlayerServiceTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() = StationServer.start()

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as DfmApp

    /** The type extras of the ad SDK's broadcasts on [filter], as they arrive. */
    private fun received(filter: String) = CopyOnWriteArrayList<String>().also { types ->
        object : AdmanBroadcastReceiver(app, filter) {
            // A type and its voice action are joined as type:action, so voice entries read like
            // recording_stopped:silence. Broadcasts without an action add the type alone.
            override fun processReceive(context: Context, i: Intent) {
                types += i.getSerializableExtra(NAME_TYPE).toString() +
                    (i.getStringExtra(AdmanVoice.NAME_ACTION)?.let { ":$it" } ?: "")
            }
        }.init()
    }

    @Test
    fun playingRadioPausesForAVoiceAdShownOverTheScreensAndResumesAfterItsAnswer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val events = received(AdmanBroadcastReceiver.FILTER_ADMAN)
        val voice = received(AdmanBroadcastReceiver.FILTER_VOICE)
        // Every source the shadow media player opens reports a 100000 ms duration and a 10 ms
        // preparation delay, so the radio stream can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100000, 10) }
        Robolectric.setupService(rmg.droid.rmgcore.media.MediaPlayerService::class.java)
        val ads = Robolectric.setupService(AdmanPlayerService::class.java)
        val intent = Intent(app, AdmanPlayerService::class.java)
        // Binding with this intent now returns the binder of this service instance, so components
        // that bind to the ad service reach ads.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, ads.onBind(intent))
        StationServer.waitFor { events.takeIf { "READY" in it } }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val music = Robolectric.buildActivity(MusicActivity::class.java,
            StationServer.waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        val list = music.findViewById<RecyclerView>(R.id.fmtHomeRvInfo)
        // Position 1 is the first station after the info slider at 0, and clicking it starts the
        // radio.
        StationServer.waitFor { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val repository = app.mediaRepository
        StationServer.waitFor { repository.playbackState.takeIf { it == PlaybackState.PLAYING } }

        // the ad comes 20 s after the radio started: the radio pauses and the ad shows its banner and time left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // The check comes straight after the idle, so the pause must already be in place once
        // those posted tasks have run.
        assertEquals(PlaybackState.PAUSED, repository.playbackState)
        // Matching the prefix 0:1 accepts any countdown in the tens of seconds, so the exact tick
        // at which the label is read does not matter.
        StationServer.waitFor { music.findViewById<TextView>(R.id.adman_left)?.takeIf { it.text.startsWith("0:1") } }
        val banner = music.findViewById<ViewGroup>(R.id.adman_banner).getChildAt(0) as ImageView
        // A bitmap 300 pixels wide shows the banner image was fetched and decoded.
        assertEquals(300, (banner.drawable as BitmapDrawable).bitmap.width)
        // The list must equal these three in order, so any other event broadcast before the audio
        // ends fails the test.
        assertEquals(listOf("READY", "CAN_SHOW", "STARTED"), events)

        // its audio ends; with no answer heard the recogniser reports silence, and the radio plays on
        (ads.adman as Adman).player.complete()
        // The visible microphone marks the listening phase that follows the ad's audio.
        StationServer.waitFor { music.findViewById<View>(R.id.adman_mic_active)?.takeIf { it.visibility == View.VISIBLE } }
        // The ad must complete within ten seconds once listening begins.
        StationServer.waitFor(10) { events.takeIf { "COMPLETED" in it } }
        assertEquals(listOf("recording_started", "response:silence", "recording_stopped:silence"), voice)
        // The countdown view is gone from the hierarchy after completion, not just hidden.
        assertNull(music.findViewById(R.id.adman_left))
        StationServer.waitFor { repository.playbackState.takeIf { it == PlaybackState.PLAYING } }
    }

    @Test
    fun anAnswerTappedWhileTheAdListensIsItsResponse() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val events = received(AdmanBroadcastReceiver.FILTER_ADMAN)
        val voice = received(AdmanBroadcastReceiver.FILTER_VOICE)
        // Here the media player service is not set up and the ad service is not bound. playAds is
        // called directly once the SDK reports READY.
        val service = Robolectric.setupService(AdmanPlayerService::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val music = Robolectric.buildActivity(MusicActivity::class.java,
            StationServer.waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        StationServer.waitFor { events.takeIf { "READY" in it } }
        service.playAds()
        StationServer.waitFor { events.takeIf { "STARTED" in it } }

        (service.adman as Adman).player.complete()
        StationServer.waitFor { music.findViewById<View>(R.id.adman_mic_active)?.takeIf { it.visibility == View.VISIBLE } }
        // The tap becomes the response, so the voice list shows positive where the first test saw
        // silence.
        music.findViewById<View>(R.id.adman_response_positive).performClick()
        StationServer.waitFor { events.takeIf { "COMPLETED" in it } }
        assertEquals(listOf("recording_started", "response:positive", "recording_stopped:positive"), voice)
    }

    @Test
    fun aStickyRestartWithNoIntentIsTaken() {
        val service: Service = Robolectric.setupService(AdmanPlayerService::class.java)
        // A null intent is what the system passes when it restarts a sticky service. The service
        // must accept it and again ask to stay sticky.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2))
    }

    @Test
    fun focusLossStopsTheAdAndGivesFocusUpWhileATransientLossLeavesItPlaying() {
        val service = Robolectric.setupService(AdmanPlayerService::class.java)
        val calls = CopyOnWriteArrayList<String>()
        service.setListener(object : AdmanPlayerService.Listener {
            override fun onAudioAdStart() { calls += "start" }
            override fun onAudioAdEnds() { calls += "ends" }
            override fun onMessage(msg: String) { calls += msg }
        })
        val adman = service.adman as Adman
        // Waiting for READY first means playAds finds a prepared player.
        StationServer.waitFor { adman.player?.state?.takeIf { it == IAudioPlayer.State.READY } }
        service.playAds()
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        // The service asks for transient focus and registers itself as the listener, which is why
        // onAudioFocusChange is called on it directly below.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.lastAudioFocusRequest.durationHint)
        assertSame(service, audio.lastAudioFocusRequest.listener)
        StationServer.waitFor { adman.player?.state?.takeIf { it == IAudioPlayer.State.PLAYING } }

        // A transient loss, a regain and a duckable loss must leave the ad playing and send no
        // callback after the start.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        StationServer.idle()
        assertEquals(IAudioPlayer.State.PLAYING, adman.player.state)
        assertEquals(listOf("start"), calls)

        // Only a permanent loss stops the ad, clears the current ad and gives focus up with the
        // same listener.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertFalse(adman.isPlaying)
        assertNull(adman.currentAd)
        assertSame(service, audio.lastAbandonedAudioFocusListener)
        // distinct() drops repeats of a message or callback, while the order of first appearance
        // is still checked.
        assertEquals(listOf("start", "DAP_Service CMD stop", "ends"), calls.distinct())
    }

    @Test
    fun aSilenceNoLongerThanOneTickFailsInsteadOfPlayingAndADisposedPlayerLeavesNoTimer() {
        // The threads alive before the player exists, so the one it adds can be found by
        // difference.
        val before = Thread.getAllStackTraces().keys
        val states = CopyOnWriteArrayList<IAudioPlayer.State>()
        // Each state the player reports is collected. The expected list shows the short silence
        // ends in ERROR without reaching PLAYING.
        val player = SilencePlayer(300, true, { states += it }, null, null)
        StationServer.waitFor { states.takeIf { IAudioPlayer.State.ERROR in it } }
        StationServer.idle()
        assertEquals(listOf(IAudioPlayer.State.PREPARE, IAudioPlayer.State.READY, IAudioPlayer.State.ERROR), states)
        assertEquals(IAudioPlayer.State.ERROR, player.state)

        // single fails unless exactly one new timer thread has appeared since the player was
        // built.
        val timer = (Thread.getAllStackTraces().keys - before).single { it.javaClass.name == "java.util.TimerThread" }
        player.dispose()
        // join waits up to 5 s for that thread to end after dispose.
        timer.join(5000)
        assertFalse(timer.isAlive)
    }

    @Test
    fun aStopBeforeTheRecogniserStartsKeepsItFromListening() {
        // A minimal model file written to app storage gives addModel a real path.
        val model = File(app.filesDir, "plain.snsr").apply { writeText("task-type=nlu\n") }
        val calls = CopyOnWriteArrayList<String>()
        val recognition = VoiceRecognitionEmbedded(app)
        recognition.addModel(model.path, LanguageCode.ENGLISH)
        recognition.setListener(object : IVoiceRecognitionListener {
            override fun onRecordingStarted() { calls += "started" }
            override fun onTranscriptionUpdate(text: String?) {}
            override fun onResponse(action: String?, value: String?) { calls += "response:$action" }
            override fun onRecordingStopped() { calls += "stopped" }
            override fun onAbort() { calls += "abort" }
            override fun onError(error: Throwable?) { calls += "error" }
        })
        recognition.start()
        // Stopping before the recogniser has begun must prevent every callback, even abort.
        recognition.stop(true)
        // it would have listened for a second
        repeat(30) { StationServer.idle() }
        // The list is still empty after thirty rounds, each of 50 ms looper time and a 50 ms
        // sleep.
        assertEquals(listOf<String>(), calls)

        recognition.start()
        StationServer.waitFor { calls.takeIf { "response:silence" in it } }
        // A second start after the stop runs normally and ends in a silence response, so the stop
        // did not disable the recogniser.
        assertEquals(listOf("started", "response:silence"), calls)
    }
}
