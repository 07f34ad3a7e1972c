// Stand-in for easyadapter's MultiItemTypeAdapter (com.lxj:easyadapter, not served here): header and footer views keyed by view type around the data.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;

import java.util.List;

public class MultiItemTypeAdapter<T> {
    public final SparseArray<View> mHeaderViews = new SparseArray<>();
    public final SparseArray<View> mFootViews = new SparseArray<>();
    public List<T> data;

    // Headers come first, then the data (view type 0), then footers.
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return mHeaderViews.keyAt(position);
        }
        int footer = position - mHeaderViews.size() - data.size();
        return footer >= 0 ? mFootViews.keyAt(footer) : 0;
    }
}
