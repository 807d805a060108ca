/*
 * Builds holders for AirDNewsModel items: build inflates li_air_dnews with the parent's context
 * and wraps the view in an AirDNewsVH, which takes no callbacks. The builder reports ID 6 and
 * AirDNewsModel as its model class.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rmg.android.dfm.R;
import rmg.android.dfm.ui.model.AirDNewsModel;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class AirDNewsVHBuilder extends Builder<AirDNewsModel> {

    public static final int HOLDER_ID = 6;

    public static final Class<AirDNewsModel> MODEL_CLASS = AirDNewsModel.class;

    @Override
    public Class<AirDNewsModel> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<AirDNewsModel> build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The view is not attached to the parent, which only lends layout parameters.
        View view = layoutInflater.inflate(R.layout.li_air_dnews, parent, false);
        AirDNewsVH vh = new AirDNewsVH(view);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
