/*
 * Inflates li_section_title and wraps it in a SectionTitleVH for plain String items, reporting
 * String and 15 to the Builder base.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rmg.android.dfm.R;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class SectionTitleVHBuilder extends Builder<String> {
    /**
     * TitleVHBuilder also reports String.class, so the model class alone does not separate the two
     * builders; getId returns 15 here and 12 there.
     */
    public static final Class<String> MODEL_CLASS = String.class;
    public static final int HOLDER_ID = 15;

    @Override
    public Class<String> getHolderClass() {

        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<String> build(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.li_section_title, viewGroup, false);
        return new SectionTitleVH(itemView);
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }

}
