/*
 * Inflates li_title and wraps it in a TitleVH for String items, reporting String and 12 to the
 * Builder base.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rmg.android.dfm.R;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class TitleVHBuilder extends Builder<String> {
    public static final Class<String> MODEL_CLASS = String.class;
    /**
     * This differs from SectionTitleVHBuilder's 15 while both use String.class, which keeps the
     * two String builders apart by id.
     */
    public static final int HOLDER_ID = 12;

    @Override
    public Class<String> getHolderClass() {

        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<String> build(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.li_title, viewGroup, false);
        return new TitleVH(itemView);
    }

    @Override
    public int getId() {

        return HOLDER_ID;
    }

}
