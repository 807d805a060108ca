// Stand-in for the ad SDK's ad view bundle (com.pelrorio.adman.view.core.AdmanViewBundle).
package com.pelrorio.adman.view.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrorio.adman.view.AdmanViewType;
import com.pelrorio.adman.view.IAdmanViewBundle;

import java.util.HashMap;
import java.util.Map;

public class AdmanViewBundle implements IAdmanViewBundle {
    private final View rootView;
    private final Map<AdmanViewType<?>, View> views;

    public AdmanViewBundle(View rootView, Map<AdmanViewType<?>, View> views) {
        this.rootView = rootView;
        this.views = views;
    }

    /**
     * Inflates the layout for the activity's content and binds each role to the view of its id.
     */
    public static IAdmanViewBundle fromLayout(Activity activity, int layoutId, Map<AdmanViewType<?>, Integer> ids) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = LayoutInflater.from(activity).inflate(layoutId, content, false);
        Map<AdmanViewType<?>, View> views = new HashMap<>();
        for (Map.Entry<AdmanViewType<?>, Integer> e : ids.entrySet()) {
            views.put(e.getKey(), root.findViewById(e.getValue()));
        }
        return new AdmanViewBundle(root, views);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public <T extends View> T get(AdmanViewType<T> type) {
        return type.viewClass.cast(views.get(type));
    }
}
