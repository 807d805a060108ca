/*
 * Inflates li_title_date and wraps it in a TitleDateVH for TitleDateModel items. It takes no
 * callbacks, so each holder it builds is created from the view alone, and getId reports 2.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rmg.android.dfm.R;
import rmg.android.dfm.ui.model.TitleDateModel;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class TitleDateVHBuilder extends Builder<TitleDateModel> {
    public static final Class<TitleDateModel> MODEL_CLASS = TitleDateModel.class;
    public static final int HOLDER_ID = 2;

    @Override
    public Class<TitleDateModel> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<TitleDateModel> build(ViewGroup viewGroup) {
        // false keeps the new view detached from viewGroup while still using viewGroup for layout
        // params.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.li_title_date, viewGroup, false);
        return new TitleDateVH(itemView);
    }

    @Override
    public int getId() {

        return HOLDER_ID;
    }

}
