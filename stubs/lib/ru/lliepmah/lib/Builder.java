// Stand-in for ru.lliepmah.lib.Builder, the runtime base of the holder-builder library's generated *VHBuilder classes.
package ru.lliepmah.lib;

import android.view.ViewGroup;

/**
 * Makes the view holders of one model class. {@link UniversalAdapter} picks a builder for an item
 * by {@link #getHolderClass()} and uses {@link #getId()} as its view type.
 */
public abstract class Builder<T> {

    public abstract Class<T> getHolderClass();

    public abstract DefaultViewHolder<T> build(ViewGroup parent);

    public abstract int getId();
}
