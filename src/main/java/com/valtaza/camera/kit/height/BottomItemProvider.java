package com.valtaza.camera.kit.height;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;

/**
 * A cell of the picker's bottom strip of picked media; kind 3 is the only kind made.
 */
public final class BottomItemProvider extends BaseItemProvider<SelectMediaEntity> {
    public BottomItemProvider(int kind) {
    }

    @Override
    public int getItemViewType() {
        // StkProviderMultiAdapter's default row type.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_bottom;
    }

    @Override
    public void convert(BaseViewHolder helper, SelectMediaEntity item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(5, item);
        binding.executePendingBindings();
    }
}
