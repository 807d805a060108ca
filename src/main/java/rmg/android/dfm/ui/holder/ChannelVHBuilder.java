/*
 * Builds ChannelVH holders for ChannelModel items from the li_channel layout, passing each holder
 * the click and playback-change callbacks stored at construction. Every holder built shares these
 * two function objects. ChannelSquareVHBuilder uses the same model class, so the ID 10 returned by
 * getId is what distinguishes this builder.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rmg.android.dfm.R;
import rmg.android.dfm.ui.model.ChannelModel;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class ChannelVHBuilder extends Builder<ChannelModel> {

    public static final int HOLDER_ID = 10;

    public static final Class<ChannelModel> MODEL_CLASS = ChannelModel.class;
    Function1<? super ChannelModel, Unit> _onChannelClick;
    Function1<? super ChannelModel, Unit> _onPlaybackChanged;

    public ChannelVHBuilder(Function1<? super ChannelModel, Unit> onChannelClick,
            Function1<? super ChannelModel, Unit> onPlaybackChanged) {

        this._onChannelClick = onChannelClick;
        this._onPlaybackChanged = onPlaybackChanged;
    }

    @Override
    public Class<ChannelModel> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<ChannelModel> build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // It is inflated with attachToRoot false, so the parent only provides layout parameters.
        View view = layoutInflater.inflate(R.layout.li_channel, parent, false);
        ChannelVH vh = new ChannelVH(view, _onChannelClick, _onPlaybackChanged);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
