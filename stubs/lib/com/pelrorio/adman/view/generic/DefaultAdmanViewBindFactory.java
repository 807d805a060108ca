// Stand-in for the ad SDK's default ad view factory (com.pelrorio.adman.view.generic.DefaultAdmanViewBindFactory).
package com.pelrorio.adman.view.generic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrorio.adman.view.AdmanViewType;
import com.pelrorio.adman.view.IAdmanViewBundle;
import com.pelrorio.adman.view.IAdmanViewBundleFactory;
import com.pelrorio.adman.view.core.AdmanViewBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a plain voice ad view in code: banner, time left, close, microphone, progress and the
 * two answer buttons, one under the other.
 */
public class DefaultAdmanViewBindFactory implements IAdmanViewBundleFactory {
    @Override
    public IAdmanViewBundle buildVoice(Activity context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Map<AdmanViewType<?>, View> views = new HashMap<>();
        add(root, views, AdmanViewType.BANNER, new FrameLayout(context));
        add(root, views, AdmanViewType.LEFT, new TextView(context));
        add(root, views, AdmanViewType.CLOSE, text(new Button(context), "Close"));
        add(root, views, AdmanViewType.VOICE_MIC, text(new TextView(context), "Listening"));
        add(root, views, AdmanViewType.VOICE_PROGRESS, new ProgressBar(context));
        LinearLayout answers = new LinearLayout(context);
        add(root, views, AdmanViewType.VOICE_CONTAINER, answers);
        add(answers, views, AdmanViewType.VOICE_POSITIVE, text(new Button(context), "Yes"));
        add(answers, views, AdmanViewType.VOICE_NEGATIVE, text(new Button(context), "No"));
        return new AdmanViewBundle(root, views);
    }

    private static void add(ViewGroup parent, Map<AdmanViewType<?>, View> views, AdmanViewType<?> type, View view) {
        parent.addView(view);
        views.put(type, view);
    }

    private static TextView text(TextView view, String text) {
        view.setText(text);
        return view;
    }
}
