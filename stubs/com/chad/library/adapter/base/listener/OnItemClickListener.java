// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by any registry here): OnItemClickListener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told when a row is tapped, with the row's adapter position. */
public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
