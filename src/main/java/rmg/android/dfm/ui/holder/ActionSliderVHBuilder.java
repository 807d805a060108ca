/*
 * Builds holders for ActionsAnnouncement items by inflating li_action and wrapping it in an
 * ActionSliderVH, together with two callbacks given at construction. Both callbacks take an
 * Infoblock rather than the announcement itself. The same two function objects are handed to every
 * holder this builder creates. getHolderClass and getId report the model class and the ID 5.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rmg.android.dfm.R;
import rmg.android.dfm.entity.ActionsAnnouncement;
import rmg.android.dfm.entity.Infoblock;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class ActionSliderVHBuilder extends Builder<ActionsAnnouncement> {

    public static final int HOLDER_ID = 5;

    public static final Class<ActionsAnnouncement> MODEL_CLASS = ActionsAnnouncement.class;
    Function1<? super Infoblock, Unit> _onActionWinClick;

    Function1<? super Infoblock, Unit> _onInfoblockClick;

    public ActionSliderVHBuilder(Function1<? super Infoblock, Unit> onActionWinClick,
            Function1<? super Infoblock, Unit> onInfoblockClick) {

        this._onActionWinClick = onActionWinClick;

        this._onInfoblockClick = onInfoblockClick;
    }

    @Override
    public Class<ActionsAnnouncement> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<ActionsAnnouncement> build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The parent provides layout parameters only; with attachToRoot false the inflated view
        // stays detached.
        View view = layoutInflater.inflate(R.layout.li_action, parent, false);
        ActionSliderVH vh = new ActionSliderVH(view, _onActionWinClick, _onInfoblockClick);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
