/*
 * Builds list item holders for Action models: build inflates li_action_single and wraps it in an
 * ActionSingleVH. getHolderClass reports the model class and getId reports the fixed ID 8.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rmg.android.dfm.R;
import rmg.android.dfm.entity.Action;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class ActionSingleVHBuilder extends Builder<Action> {

    public static final int HOLDER_ID = 8;

    public static final Class<Action> MODEL_CLASS = Action.class;

    @Override
    public Class<Action> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<Action> build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, the parent supplies layout parameters but the view is not added
        // to it here.
        View view = layoutInflater.inflate(R.layout.li_action_single, parent, false);
        ActionSingleVH vh = new ActionSingleVH(view);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
