/*
 * Supplies the photo or video cell type to the picker's multi-type adapter. kind chooses the view
 * type and layout, while binding goes back to the adapter so both cell types share one bind
 * routine.
 */
package albumselect;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.albumSelection.SelectAdapter;

/**
 * A cell of the picker's grid: kind 0 a photo (view type 10001), kind 1 a video (10002).
 */
public final class SelectItemProvider extends BaseItemProvider<SelectMediaEntity> {
    public final SelectAdapter adapter;
    public final int kind;

    public SelectItemProvider(SelectAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        // Any kind other than 0 counts as video, so kind 2 also gets 10002.
        return kind == 0 ? 10001 : 10002;
    }

    @Override
    public int getLayoutId() {
        return kind == 0 ? R.layout.item_select_picture : R.layout.item_select_video;
    }

    @Override
    public void convert(BaseViewHolder helper, SelectMediaEntity item) {
        SelectAdapter.bindViewHolder(adapter, helper, item);
    }
}
