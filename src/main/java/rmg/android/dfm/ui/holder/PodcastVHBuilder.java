/*
 * Turns a Broadcast list item into a view holder. build inflates li_podcast and hands the view,
 * plus the click callback given to the constructor, to a new PodcastVH. getHolderClass and getId
 * report Broadcast and 11 to the Builder base.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rmg.android.dfm.R;
import rmg.android.dfm.entity.Broadcast;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class PodcastVHBuilder extends Builder<Broadcast> {
    public static final Class<Broadcast> MODEL_CLASS = Broadcast.class;
    public static final int HOLDER_ID = 11;

    public PodcastVHBuilder(Function1<? super Broadcast, Unit> onPodcastClickListener) {
        _onPodcastClickListener = onPodcastClickListener;
    }

    @Override
    public Class<Broadcast> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<Broadcast> build(ViewGroup viewGroup) {
        // Passing false uses the parent only for layout params and leaves attaching the view to
        // the caller.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.li_podcast, viewGroup, false);
        return new PodcastVH(itemView, _onPodcastClickListener);
    }

    @Override
    public int getId() {

        return HOLDER_ID;
    }

    Function1<? super Broadcast, Unit> _onPodcastClickListener;
}
