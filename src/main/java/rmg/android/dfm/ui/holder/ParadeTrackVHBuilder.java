/*
 * Builds holders for ParadeTrackModel items: build inflates li_parade_track and wraps it in a
 * ParadeTrackVH, handing it the like and play callbacks captured by the constructor. Both
 * callbacks share one type, so swapping them at construction or in build would still compile and
 * the compiler cannot catch it. The builder reports ID 1.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rmg.android.dfm.R;
import rmg.android.dfm.ui.model.ParadeTrackModel;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class ParadeTrackVHBuilder extends Builder<ParadeTrackModel> {

    public static final int HOLDER_ID = 1;

    public static final Class<ParadeTrackModel> MODEL_CLASS = ParadeTrackModel.class;
    Function1<? super ParadeTrackModel, Unit> _onParadeTrackLikeListener;

    Function1<? super ParadeTrackModel, Unit> _onTrackPlayListener;

    public ParadeTrackVHBuilder(Function1<? super ParadeTrackModel, Unit> onParadeTrackLikeListener,
            Function1<? super ParadeTrackModel, Unit> onTrackPlayListener) {

        this._onParadeTrackLikeListener = onParadeTrackLikeListener;

        this._onTrackPlayListener = onTrackPlayListener;
    }

    @Override
    public Class<ParadeTrackModel> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<ParadeTrackModel> build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.li_parade_track, parent, false);
        // The like callback goes first and the play callback second, matching the order of the
        // constructor's parameters.
        ParadeTrackVH vh = new ParadeTrackVH(view, _onParadeTrackLikeListener, _onTrackPlayListener);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
