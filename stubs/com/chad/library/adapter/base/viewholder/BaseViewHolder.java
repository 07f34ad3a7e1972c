// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by any registry here): BaseViewHolder.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A plain RecyclerView holder that finds the row's views by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /** The view with this id inside the row; throws if the row has none. */
    @NonNull
    public <V extends View> V getView(int viewId) {
        V view = itemView.findViewById(viewId);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + viewId);
        }
        return view;
    }
}
