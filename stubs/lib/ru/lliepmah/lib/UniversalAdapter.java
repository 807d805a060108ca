// Stand-in for ru.lliepmah.lib.UniversalAdapter, the holder-builder library's RecyclerView adapter.
package ru.lliepmah.lib;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Holds a list of items of mixed model classes. Each item is shown by the first builder whose
 * model class it is an instance of; that builder's id is the item's view type.
 */
public class UniversalAdapter extends RecyclerView.Adapter<DefaultViewHolder<?>> {

    private final List<Builder<?>> builders;
    private final List<Object> items = new ArrayList<>();

    public UniversalAdapter(Builder<?>... builders) {
        this.builders = Arrays.asList(builders);
    }

    public void add(Object item) {
        items.add(item);
    }

    public void add(int index, Object item) {
        items.add(index, item);
    }

    public void addAll(Collection<?> newItems) {
        items.addAll(newItems);
    }

    public void replaceAll(Collection<?> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    public void clear() {
        items.clear();
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return (T) items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (Builder<?> builder : builders) {
            if (builder.getHolderClass().isInstance(item)) {
                return builder.getId();
            }
        }
        throw new IllegalArgumentException("No builder for " + item.getClass().getName());
    }

    @Override
    public DefaultViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Builder<?> builder : builders) {
            if (builder.getId() == viewType) {
                return builder.build(parent);
            }
        }
        throw new IllegalArgumentException("No builder with id " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(DefaultViewHolder<?> holder, int position) {
        ((DefaultViewHolder<Object>) holder).bind(items.get(position));
    }
}
