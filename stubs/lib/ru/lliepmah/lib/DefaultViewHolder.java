// Stand-in for ru.lliepmah.lib.DefaultViewHolder, the holder-builder library's view holder base.
package ru.lliepmah.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DefaultViewHolder<T> extends RecyclerView.ViewHolder {

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T model);
}
