/*
 * Builds holders for ShowModel items: build inflates li_air and wraps it in an AirVH, passing
 * along the like callback received by the constructor. That one function object is shared by every
 * holder the builder creates. The builder reports ID 7.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rmg.android.dfm.R;
import rmg.android.dfm.ui.model.ShowModel;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class AirVHBuilder extends Builder<ShowModel> {

    public static final int HOLDER_ID = 7;

    public static final Class<ShowModel> MODEL_CLASS = ShowModel.class;
    /**
     * This field is package-private and not final, so code in this package can replace the
     * callback; only holders built afterwards receive the new one.
     */
    Function1<? super ShowModel, Unit> _onShowModelLikeListener;

    public AirVHBuilder(Function1<? super ShowModel, Unit> onShowModelLikeListener) {

        this._onShowModelLikeListener = onShowModelLikeListener;
    }

    @Override
    public Class<ShowModel> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<ShowModel> build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.li_air, parent, false);
        AirVH vh = new AirVH(view, _onShowModelLikeListener);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
