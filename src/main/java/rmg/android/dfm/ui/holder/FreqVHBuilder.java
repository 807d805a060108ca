/*
 * Builds holders for Region items: build inflates li_freq with the parent's context and wraps it
 * in a FreqVH with no callbacks. The builder reports Region as its model class and 13 as its ID.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rmg.android.dfm.R;
import rmg.android.dfm.entity.Region;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class FreqVHBuilder extends Builder<Region> {

    public static final int HOLDER_ID = 13;

    public static final Class<Region> MODEL_CLASS = Region.class;

    @Override
    public Class<Region> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<Region> build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The view is not added to the parent.
        View view = layoutInflater.inflate(R.layout.li_freq, parent, false);
        FreqVH vh = new FreqVH(view);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
