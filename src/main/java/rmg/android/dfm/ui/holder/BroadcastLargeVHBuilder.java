/*
 * Builds holders for Broadcast items: build inflates li_broadcast_large with the parent's context
 * and wraps it in a BroadcastLargeVH, which takes no callbacks. The builder reports ID 9 and
 * Broadcast as its model class.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rmg.android.dfm.R;
import rmg.android.dfm.entity.Broadcast;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class BroadcastLargeVHBuilder extends Builder<Broadcast> {

    public static final int HOLDER_ID = 9;

    public static final Class<Broadcast> MODEL_CLASS = Broadcast.class;

    @Override
    public Class<Broadcast> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<Broadcast> build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The view is not attached to the parent, which only lends layout parameters.
        View view = layoutInflater.inflate(R.layout.li_broadcast_large, parent, false);
        BroadcastLargeVH vh = new BroadcastLargeVH(view);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
