/*
 * Builds and sends the broadcasts that report Adman state: lifecycle events, player events and
 * replies to parameter requests. Each intent takes its flavored action from
 * AdmanBroadcastReceiver.getActionWithFlavor and is limited to this app's package. Two helpers add
 * the shared payloads. One adds player state, optionally with position and duration. The other
 * adds the current VAST ad with a companion picked by the Adman selector. All values are read from
 * the Adman given at construction, at the moment of sending.
 */
package com.pelrorio.core.android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelrorio.adman.Adman;
import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.PlayerEvent;
import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.vast.VASTSelector;
import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTInline;

public class AdmanSendBroadcast {
    private static final String TAG = "Adman."+AdmanSendBroadcast.class.getSimpleName();

    private Adman adman;

    public AdmanSendBroadcast(Adman value) {
        this.adman = value;
    }

    /**
     * Sends on FILTER_ADMAN the event type, the current ad if any and whether voice recording is
     * on. A null context sends nothing.
     */
    public void admanEvent(Context context, AdmanEvent.Type eventType) {
        if (context == null)
            return;

        String intentName = AdmanBroadcastReceiver.getActionWithFlavor(context,AdmanBroadcastReceiver.FILTER_ADMAN);
        Intent intent = new Intent(intentName);
        // setPackage makes the broadcast explicit to this app, which matches receivers registered
        // as not exported.
        intent.setPackage(context.getPackageName());
        intent.putExtra(AdmanBroadcastReceiver.NAME_TYPE,eventType);
        appendCurrentAd(intent);
        intent.putExtra(AdmanBroadcastReceiver.NAME_VOICE_RECORDING,adman.isVoiceRecording());
        intent.putExtra(AdmanBroadcastReceiver.NAME_SENDER, AdmanBroadcastReceiver.MODULE_ADMAN);
        context.sendBroadcast(intent);
    }

    public void playerEvent(Context context, PlayerEvent.Type eventType) {
        if (context == null)
            return;

        String intentName = AdmanBroadcastReceiver.getActionWithFlavor(context,AdmanBroadcastReceiver.FILTER_PLAYER);
        Intent intent = new Intent(intentName);
        intent.setPackage(context.getPackageName());
        intent.putExtra(AdmanBroadcastReceiver.NAME_TYPE, eventType);
        // Only PROGRESS events carry position and total; every other player event sends just the
        // state.
        appendPlayer(intent, eventType == PlayerEvent.Type.PROGRESS);
        appendCurrentAd(intent);
        intent.putExtra(AdmanBroadcastReceiver.NAME_VOICE_RECORDING,adman.isVoiceRecording());
        intent.putExtra(AdmanBroadcastReceiver.NAME_SENDER, AdmanBroadcastReceiver.MODULE_ADMAN);
        context.sendBroadcast(intent);
    }

    /**
     * Answers a request. Each of NAME_PLAYING, NAME_PLAYER_STATE and NAME_CURRENT_AD, read as a
     * Boolean extra set to true, asks for that value, and the reply on FILTER_PARAMETERS carries
     * only what was asked. The method extra is echoed back unchanged, so the requester can pair
     * reply and request.
     */
    public void parametersEvent(Context context, Intent intent) {
        if (context == null || intent == null){
            Log.w(TAG,"parametersEvent: context or intent is null");
            return;
        }

        // A flag counts only if its extra exists and is true; an absent extra is false and is
        // never cast.
        boolean has_playing = intent.hasExtra(AdmanBroadcastReceiver.NAME_PLAYING) && (Boolean) intent.getSerializableExtra(AdmanBroadcastReceiver.NAME_PLAYING);
        boolean has_player_state = intent.hasExtra(AdmanBroadcastReceiver.NAME_PLAYER_STATE) && (Boolean) intent.getSerializableExtra(AdmanBroadcastReceiver.NAME_PLAYER_STATE);
        boolean has_currentAd = intent.hasExtra(AdmanBroadcastReceiver.NAME_CURRENT_AD) && (Boolean) intent.getSerializableExtra(AdmanBroadcastReceiver.NAME_CURRENT_AD);
        String method = intent.hasExtra(AdmanBroadcastReceiver.NAME_METHOD) ? (String) intent.getSerializableExtra(AdmanBroadcastReceiver.NAME_METHOD) : null;

        String intentName = AdmanBroadcastReceiver.getActionWithFlavor(context,AdmanBroadcastReceiver.FILTER_PARAMETERS);
        Intent intentOut = new Intent(intentName);
        intentOut.setPackage(context.getPackageName());
        if (has_playing)
            intentOut.putExtra(AdmanBroadcastReceiver.NAME_PLAYING, adman.isPlaying());
        // Parameter replies send player state without position or duration.
        if (has_player_state)
            appendPlayer(intentOut, false);
        if (has_currentAd)
            appendCurrentAd(intentOut);
        if (method != null)
            intentOut.putExtra(AdmanBroadcastReceiver.NAME_METHOD, method);

        Log.d(TAG,String.format("method: %s; hasPlaying %s; hasPlayerState %s;  hasCurrentAd %s", method, has_playing, has_player_state, has_currentAd));
        // A request with no true flag gets no reply, even if it named a method.
        if (has_playing || has_player_state || has_currentAd) {
            intentOut.putExtra(AdmanBroadcastReceiver.NAME_SENDER, AdmanBroadcastReceiver.MODULE_ADMAN);
            context.sendBroadcast(intentOut);
        }
    }

    /**
     * Adds nothing when Adman has no player, so receivers must treat the state extra as optional.
     */
    private void appendPlayer(Intent intent, boolean append_position) {
        IAudioPlayer player = adman.getPlayer();
        if (player != null) {
            intent.putExtra(AdmanBroadcastReceiver.NAME_PLAYER_STATE, player.getState());
            if (append_position) {
                intent.putExtra(AdmanBroadcastReceiver.NAME_PLAYER_POSITION,player.getPosition());
                intent.putExtra(AdmanBroadcastReceiver.NAME_PLAYER_TOTAL,player.getDuration());
            }
        }
    }

    /**
     * The ad goes under the key VASTInline, not NAME_CURRENT_AD. A companion is added only when a
     * selector exists and picks one from the ad's companions. With no current ad, neither key is
     * set.
     */
    private void appendCurrentAd(Intent intent) {
        VASTInline vastInline = adman.getCurrentAd();
        if (vastInline != null) {
            intent.putExtra("VASTInline", vastInline);
            VASTSelector vastSelector = adman.getSelector();
            VASTCompanion vastCompanion = vastSelector != null ? vastSelector.selectCompanion(vastInline.companions) : null;
            if (vastCompanion != null)
                intent.putExtra("VASTCompanion",vastCompanion);
        }
    }
}
