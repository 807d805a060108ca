// Stand-in for the ad SDK's ad manager (com.pelrorio.adman.Adman).
package com.pelrorio.adman;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.PlayerEvent;
import com.pelrorio.adman.voice.AdmanVoice;
import com.pelrorio.core.android.AdmanBroadcastReceiver;
import com.pelrorio.core.android.AdmanSendBroadcast;
import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.player.SilencePlayer;
import com.pelrorio.vast.VASTSelector;
import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTInline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves one ad at a time: preload() loads it, play() plays it with a SilencePlayer, and a VOICE
 * ad then waits for its answer through the bound AdmanVoice. No ad server is reachable here, so
 * the ad is made here: 15 s of silence, with a plain banner (banner.png beside this class) as its
 * companion. Events reach the listeners on the main thread and go out as broadcasts (AdmanSendBroadcast); views send
 * CONTROL_SKIP or an answer back as FILTER_CONTROL broadcasts.
 */
public class Adman implements IAdman {
    public static final String CONTROL_SKIP = "skip";
    /** Seconds a voice ad waits for its answer. */
    private static final int RESPONSE_TIME = 5;
    /** Milliseconds of the ad's audio. */
    private static final int DURATION = 15000;
    private static final VASTCompanion BANNER =
            new VASTCompanion(300, 250, String.valueOf(Adman.class.getResource("banner.png")));

    private final Context context;
    private final AdmanRequest request;
    private final AdmanSendBroadcast broadcast = new AdmanSendBroadcast(this);
    private final VASTSelector selector = new VASTSelector();
    private final List<AdmanEvent.Listener> listeners = new ArrayList<>();
    private final List<AdmanBroadcastReceiver> receivers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdmanVoice voice;
    private SilencePlayer player;
    private VASTInline currentAd;
    private boolean ready, started, playWhenReady;

    public Adman(Context context, AdmanRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void bindModule(AdmanVoice module) {
        voice = module;
    }

    @Override
    public void addListener(AdmanEvent.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void preload() {
        if (currentAd != null) return;
        listen();
        final VASTInline ad = new VASTInline(DURATION, RESPONSE_TIME, Collections.singletonList(BANNER));
        currentAd = ad;
        player = new SilencePlayer(ad.duration, false,
                state -> onMain(ad, () -> onState(state)),
                (position, duration) -> onMain(ad, () -> broadcast.playerEvent(context, PlayerEvent.Type.PROGRESS)),
                () -> onMain(ad, this::onComplete));
    }

    @Override
    public void sendCanShow() {
        if (currentAd != null) fire(AdmanEvent.Type.CAN_SHOW);
    }

    @Override
    public void play() {
        if (currentAd == null) {
            fire(AdmanEvent.Type.NONE);
        } else if (!ready) {
            playWhenReady = true;
        } else if (started) {
            player.resume();
        } else {
            started = true;
            player.play();
            fire(AdmanEvent.Type.STARTED);
        }
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void skip() {
        if (currentAd == null) return;
        if (voice != null) voice.stop();
        finish(AdmanEvent.Type.SKIPPED);
    }

    /**
     * Drops the ad without an event and stops listening to the views.
     */
    @Override
    public void reset() {
        if (voice != null) voice.stop();
        clear();
        for (AdmanBroadcastReceiver r : receivers) r.done();
        receivers.clear();
    }

    @Override
    public boolean isPlaying() {
        return started;
    }

    public boolean isVoiceRecording() {
        return voice != null && voice.isRecording();
    }

    public IAudioPlayer getPlayer() {
        return player;
    }

    public VASTInline getCurrentAd() {
        return currentAd;
    }

    public VASTSelector getSelector() {
        return selector;
    }

    private void listen() {
        if (!receivers.isEmpty()) return;
        receivers.add(new AdmanBroadcastReceiver(context, AdmanBroadcastReceiver.FILTER_CONTROL) {
            @Override
            public void processReceive(Context c, Intent i) {
                onControl(i.getStringExtra(NAME_TYPE));
            }
        });
        receivers.add(new AdmanBroadcastReceiver(context, AdmanBroadcastReceiver.FILTER_REQUEST_PARAMETERS) {
            @Override
            public void processReceive(Context c, Intent i) {
                broadcast.parametersEvent(c, i);
            }
        });
        for (AdmanBroadcastReceiver r : receivers) r.init();
    }

    private void onControl(String control) {
        if (CONTROL_SKIP.equals(control)) skip();
        else if (isVoiceRecording()) voice.answer(control);
    }

    /** Player callbacks come from its threads: run them on the main thread while their ad lasts. */
    private void onMain(VASTInline ad, Runnable r) {
        handler.post(() -> {
            if (currentAd == ad) r.run();
        });
    }

    private void onState(IAudioPlayer.State state) {
        broadcast.playerEvent(context, PlayerEvent.Type.STATE);
        if (state == IAudioPlayer.State.READY && !ready) {
            ready = true;
            fire(AdmanEvent.Type.READY);
            if (playWhenReady) play();
        } else if (state == IAudioPlayer.State.ERROR) {
            finish(AdmanEvent.Type.FAILED);
        }
    }

    private void onComplete() {
        broadcast.playerEvent(context, PlayerEvent.Type.COMPLETE);
        final VASTInline ad = currentAd;
        if (voice != null && request.getType() == Type.VOICE) {
            voice.start(ad.responseTime, () -> {
                if (currentAd == ad) finish(AdmanEvent.Type.COMPLETED);
            });
        } else {
            finish(AdmanEvent.Type.COMPLETED);
        }
    }

    private void finish(AdmanEvent.Type type) {
        broadcast.admanEvent(context, type);
        clear();
        notifyListeners(type);
    }

    private void clear() {
        if (player != null) player.dispose();
        player = null;
        currentAd = null;
        ready = started = playWhenReady = false;
    }

    private void fire(AdmanEvent.Type type) {
        broadcast.admanEvent(context, type);
        notifyListeners(type);
    }

    private void notifyListeners(AdmanEvent.Type type) {
        AdmanEvent event = new AdmanEvent(type);
        for (AdmanEvent.Listener l : new ArrayList<>(listeners)) l.onAdmanEvent(event);
    }
}
