/*
 * Registers a runtime broadcast receiver for one flavored action and passes each intent that
 * clears a target check to a subclass's processReceive. The static getActionWithFlavor builds
 * action names, and AdmanSendBroadcast uses it too, so sender and listener agree on the final
 * string. Call init to register and done to unregister; done clears the context, so a later init
 * does nothing. The constants name the actions, sender modules and extra keys that both sides
 * exchange.
 */
package com.pelrorio.core.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

public abstract class AdmanBroadcastReceiver {
    private static final String TAG = "Adman."+AdmanBroadcastReceiver.class.getSimpleName();

    public final static String FILTER_VOICE = "com.pelrorio.adman.voiceEvents";
    public final static String FILTER_ADMAN = "com.pelrorio.adman.admanEvents";
    public final static String FILTER_CONTROL = "com.pelrorio.adman.controlEvent";
    public final static String FILTER_PLAYER = "com.pelrorio.adman.playerEvents";
    public final static String FILTER_PARAMETERS = "com.pelrorio.adman.parametersEvents";
    public final static String FILTER_REQUEST_PARAMETERS = "com.pelrorio.adman.requestParametersEvents";

    public final static String MODULE_ADMAN = "adman";
    public final static String MODULE_ADMAN_VIEW = "adman_view";
    public final static String MODULE_ADMAN_VOICE = "adman_voice";

    public final static String NAME_TYPE = "type";
    public final static String NAME_SENDER = "sender";
    public final static String NAME_METHOD = "method";
    public final static String NAME_TARGET = "target";
    public final static String NAME_PLAYER_STATE = "player_state";
    public final static String NAME_PLAYER_POSITION = "player_position";
    public final static String NAME_PLAYER_TOTAL = "player_total";

    public final static String NAME_CURRENT_AD = "current_ad";
    public final static String NAME_VOICE_RECORDING = "voice_recording";
    public final static String NAME_PLAYING = "playing";

    /**
     * Looks up a string resource named event_flavor in the app's own package and appends it to the
     * action when present. getIdentifier returns 0 when no such resource exists, which leaves the
     * action unchanged. For example, a flavor of ".demo" turns FILTER_ADMAN into
     * com.pelrorio.adman.admanEvents.demo.
     */
    public static String getActionWithFlavor(Context context, String action) {
        Resources resources = context.getResources();
        int event_flavor_res_id = resources.getIdentifier("event_flavor", "string", context.getPackageName());
        String event_flavor = event_flavor_res_id == 0 ? null : resources.getString(event_flavor_res_id);
        return event_flavor != null ? action + event_flavor : action;
    }

    protected String action;
    protected String target;
    protected Context context;

    public AdmanBroadcastReceiver(Context context, String action){
        this(context, action, null);
    }

    public AdmanBroadcastReceiver(Context context, String action, String target) {
        this.context = context;
        // The flavor is applied once here, so the stored action is already the exact string that
        // init registers.
        this.action = getActionWithFlavor(context, action);
        this.target = target;
    }

    private BroadcastReceiver receiver;
    /**
     * Skips registration after done, when context is null, or when a receiver is already
     * registered, so repeated calls register at most one receiver.
     */
    public void init() {
        if (context == null || receiver != null)
            return;

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String receive_target = intent != null && intent.hasExtra(NAME_TARGET) ? (String) intent.getSerializableExtra(NAME_TARGET) : null;
                Log.d(TAG,String.format("action %s; target %s;  receive target %s", action, target, receive_target));
                // An intent is dropped only when both sides name a target and the two differ
                // ignoring case. An untargeted receiver gets every intent, and an untargeted
                // intent reaches every receiver of the action.
                if (target != null && receive_target != null && target.compareToIgnoreCase(receive_target) != 0)
                    return;

                AdmanBroadcastReceiver.this.processReceive(context, intent);
            }
        };

        IntentFilter intentFilter = new IntentFilter(action);
        // On Android 13 and later, RECEIVER_NOT_EXPORTED is passed so the receiver does not take
        // broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(receiver, intentFilter);
    }

    public abstract void processReceive(Context context, Intent i);

    public void done() {
        if (context == null)
            return;

        // Clearing context afterwards makes the object single-use, because init and done both
        // return early from then on.
        context.unregisterReceiver(receiver);
        receiver = null;
        context = null;
    }
}
