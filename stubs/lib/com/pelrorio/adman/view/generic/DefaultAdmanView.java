// Stand-in for the ad SDK's default ad view (com.pelrorio.adman.view.generic.DefaultAdmanView).
package com.pelrorio.adman.view.generic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorio.adman.Adman;
import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.view.AdmanViewType;
import com.pelrorio.adman.view.IAdmanViewBundle;
import com.pelrorio.adman.view.IAdmanViewBundleFactory;
import com.pelrorio.adman.voice.AdmanVoice;
import com.pelrorio.core.android.AdmanBroadcastReceiver;
import com.pelrorio.vast.model.VASTCompanion;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the voice bundle of factory() over the activity's content from CAN_SHOW until the ad
 * ends, with the ad's companion banner and the time left, and the microphone, progress and
 * answers while an answer is awaited. Close and the answers go back to Adman as FILTER_CONTROL
 * broadcasts. done() detaches it.
 */
public abstract class DefaultAdmanView {
    protected final Activity activity;
    private final List<AdmanBroadcastReceiver> receivers = new ArrayList<>();
    private IAdmanViewBundle bundle;

    public DefaultAdmanView(Activity activity) {
        this.activity = activity;
        receivers.add(new AdmanBroadcastReceiver(activity, AdmanBroadcastReceiver.FILTER_ADMAN) {
            @Override
            public void processReceive(Context c, Intent i) {
                onAdmanEvent((AdmanEvent.Type) i.getSerializableExtra(NAME_TYPE),
                        (VASTCompanion) i.getSerializableExtra("VASTCompanion"));
            }
        });
        receivers.add(new AdmanBroadcastReceiver(activity, AdmanBroadcastReceiver.FILTER_PLAYER) {
            @Override
            public void processReceive(Context c, Intent i) {
                if (i.hasExtra(NAME_PLAYER_TOTAL))
                    showLeft(i.getIntExtra(NAME_PLAYER_TOTAL, 0) - i.getIntExtra(NAME_PLAYER_POSITION, 0));
            }
        });
        receivers.add(new AdmanBroadcastReceiver(activity, AdmanBroadcastReceiver.FILTER_VOICE) {
            @Override
            public void processReceive(Context c, Intent i) {
                String type = i.getStringExtra(NAME_TYPE);
                if (AdmanVoice.RECORDING_STARTED.equals(type)) showVoice(View.VISIBLE);
                else if (AdmanVoice.RECORDING_STOPPED.equals(type)) showVoice(View.GONE);
            }
        });
        for (AdmanBroadcastReceiver r : receivers) r.init();
    }

    public abstract IAdmanViewBundleFactory factory();

    public void done() {
        hide();
        for (AdmanBroadcastReceiver r : receivers) r.done();
        receivers.clear();
    }

    private void onAdmanEvent(AdmanEvent.Type type, VASTCompanion companion) {
        switch (type) {
            case CAN_SHOW:
                show(companion);
                break;
            case NONE:
            case COMPLETED:
            case SKIPPED:
            case FAILED:
                hide();
                break;
            default:
        }
    }

    private void show(VASTCompanion companion) {
        if (bundle != null) return;
        bundle = factory().buildVoice(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(bundle.getRootView());
        onClick(AdmanViewType.CLOSE, Adman.CONTROL_SKIP);
        onClick(AdmanViewType.VOICE_POSITIVE, AdmanVoice.ACTION_POSITIVE);
        onClick(AdmanViewType.VOICE_NEGATIVE, AdmanVoice.ACTION_NEGATIVE);
        showVoice(View.GONE);
        showBanner(companion);
    }

    private void showBanner(VASTCompanion companion) {
        View banner = bundle.get(AdmanViewType.BANNER);
        if (companion == null || !(banner instanceof ViewGroup)) return;
        try (InputStream in = new URL(companion.resource).openStream()) {
            ImageView image = new ImageView(activity);
            image.setImageBitmap(BitmapFactory.decodeStream(in));
            ((ViewGroup) banner).addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (IOException e) {
            Log.w("Adman", "banner " + companion.resource, e);
        }
    }

    private void hide() {
        if (bundle == null) return;
        View root = bundle.getRootView();
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
        bundle = null;
    }

    private void showLeft(int milliseconds) {
        TextView left = bundle == null ? null : bundle.get(AdmanViewType.LEFT);
        if (left == null) return;
        int seconds = Math.max(0, (milliseconds + 999) / 1000);
        left.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    private void showVoice(int visibility) {
        if (bundle == null) return;
        for (AdmanViewType<?> type : new AdmanViewType<?>[]{AdmanViewType.VOICE_MIC, AdmanViewType.VOICE_PROGRESS, AdmanViewType.VOICE_CONTAINER}) {
            View view = bundle.get(type);
            if (view != null) view.setVisibility(visibility);
        }
    }

    private void onClick(AdmanViewType<?> type, String control) {
        View view = bundle.get(type);
        if (view != null) view.setOnClickListener(v -> send(control));
    }

    private void send(String control) {
        Intent intent = new Intent(AdmanBroadcastReceiver.getActionWithFlavor(activity, AdmanBroadcastReceiver.FILTER_CONTROL));
        intent.setPackage(activity.getPackageName());
        intent.putExtra(AdmanBroadcastReceiver.NAME_TYPE, control);
        intent.putExtra(AdmanBroadcastReceiver.NAME_SENDER, AdmanBroadcastReceiver.MODULE_ADMAN_VIEW);
        activity.sendBroadcast(intent);
    }
}
