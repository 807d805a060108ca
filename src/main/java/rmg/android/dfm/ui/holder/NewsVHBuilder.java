/*
 * Builds holders for News items: build inflates li_news and wraps it in a NewsVH with the click
 * callback passed to the constructor, the same function object for every holder built.
 * getHolderClass reports News and getId reports 3.
 */
package rmg.android.dfm.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rmg.android.dfm.R;
import rmg.android.dfm.entity.News;

import ru.lliepmah.lib.Builder;
import ru.lliepmah.lib.DefaultViewHolder;

public final class NewsVHBuilder extends Builder<News> {

    public static final int HOLDER_ID = 3;

    public static final Class<News> MODEL_CLASS = News.class;
    Function1<? super News, Unit> _onNewsClickListener;

    public NewsVHBuilder(Function1<? super News, Unit> onNewsClickListener) {

        this._onNewsClickListener = onNewsClickListener;
    }

    @Override
    public Class<News> getHolderClass() {
        return MODEL_CLASS;
    }

    @Override
    public DefaultViewHolder<News> build(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot false keeps the view detached, and the parent only supplies layout
        // parameters.
        View view = layoutInflater.inflate(R.layout.li_news, parent, false);
        NewsVH vh = new NewsVH(view, _onNewsClickListener);
        return vh;
    }

    @Override
    public int getId() {
        return HOLDER_ID;
    }
}
