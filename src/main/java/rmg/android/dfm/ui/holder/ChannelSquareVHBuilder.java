/*
 * Builds holders for ChannelModel items: build inflates li_channel_square and wraps it in a
 * ChannelSquareVH with the click and playback callbacks given at construction. Both callbacks have
 * the same type, so the compiler would not catch them being swapped. ChannelVHBuilder uses the
 * same model class, so only getId (4 here, 10 there) tells the two builders apart.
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

public final class ChannelSquareVHBuilder extends Builder<ChannelModel> {

    public static final int HOLDER_ID = 4;

    public static final Class<ChannelModel> MODEL_CLASS = ChannelModel.class;
    Function1<? super ChannelModel, Unit> _onChannelClick;
    Function1<? super ChannelModel, Unit> _onPlaybackChanged;

    public ChannelSquareVHBuilder(Function1<? super ChannelModel, Unit> onChannelClick,
            Function1<? super ChannelModel, Unit> onPlaybackChanged) {

        this._onChannelClick = onChannelClick;
        this._onPlaybackChanged = onPlaybackChanged;
    }

    @Override
    public Class<ChannelModel> getHolderClass() {
        return MODEL_CLASS;
    }

    /**
     * This is declared to return ChannelVH, which compiles only because ChannelSquareVH is a
     * ChannelVH subtype.
     */
    @Override
    public ChannelVH build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.li_channel_square, parent, false);
        ChannelSquareVH vh = new ChannelSquareVH(view, _onChannelClick, _onPlaybackChanged);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
