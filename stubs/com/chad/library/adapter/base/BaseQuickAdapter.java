// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by any registry here): BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with row and child-view click listeners. Subclasses
 * create the holders and fill them. There are no header, footer or empty views, so adapter
 * positions and data indices are the same.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> data = new ArrayList<>();
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    protected abstract VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void convert(@NonNull VH holder, T item);

    /** The adapter's own list, never null. */
    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Shows a copy of list (null shows nothing); later changes to list do not reach the adapter. */
    public void setList(@Nullable Collection<? extends T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Shows list itself (null shows nothing): the adapter and the caller share the list. */
    public void setNewInstance(@Nullable List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The position of item, or -1 if it is null or not shown. */
    public int getItemPosition(@Nullable T item) {
        return item == null ? -1 : data.indexOf(item);
    }

    /** Removes the first row equal to item; does nothing if there is none. */
    public void remove(T item) {
        int position = data.indexOf(item);
        if (position != -1) {
            removeAt(position);
        }
    }

    public void removeAt(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    /** Child views with these ids report their taps to the OnItemChildClickListener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    /** The view type of the row at position; subclasses override it to have several row kinds. */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
    }

    /**
     * The listeners are looked up at tap time, so they may be set before or after the rows exist.
     * A row that is being removed (no position) ignores taps.
     */
    private void bindViewClickListener(VH holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int viewId : childClickViewIds) {
            View child = holder.itemView.findViewById(viewId);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
    }
}
