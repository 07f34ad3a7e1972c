package com.valtaza.usersysui.lib.vip;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.adapter.StkBaseAdapter;

/**
 * The data-binding row of a StkBaseAdapter: the row layout is the adapter's itemType, the item is
 * binding variable 3, and with a collect manager the views under "collect_key" show whether the
 * item is collected.
 */
public class ItemProvider extends BaseItemProvider {
    public final StkBaseAdapter adapter;
    public final int kind;

    /** kind is the row's view type. */
    public ItemProvider(StkBaseAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        return kind;
    }

    @Override
    public int getLayoutId() {
        return adapter.itemType;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(3, item);
        binding.executePendingBindings();
        int[] collectIds = (int[]) adapter.cacheMap.get("collect_key");
        if (adapter.collectManager != null && collectIds != null) {
            for (int id : collectIds) {
                helper.getView(id).setSelected(adapter.collectManager.isCollect(item));
            }
        }
    }
}
