// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by any registry here): BaseItemProvider.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row kind of a BaseProviderMultiAdapter: the adapter picks it by getItemViewType(), inflates
 * getLayoutId() for it and hands each of its rows to convert().
 */
public abstract class BaseItemProvider<T> {

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);
}
