package app.imgmodel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.imgmodel.lib.R;
import com.valtaza.imgmodel.lib.core.ImgModelView;

public final class BmpItemProvider extends BaseItemProvider {
    public final BmpAdapter adapter;

    public BmpItemProvider(BmpAdapter bmpAdapter) {
        this.adapter = bmpAdapter;
    }

    @Override
    public final int getItemViewType() {
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_replace_bmp;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Items must be BmpInfo. The marker is shown only for the exact instance held in
        // adapter.selectedInfo, compared by reference, and is gone otherwise.
        ImgModelView.BmpInfo bmpInfo = (ImgModelView.BmpInfo) item;
        ((ImageView) baseViewHolder.getView(R.id.replaceImage)).setImageBitmap(bmpInfo.bmp);
        // marks the currently selected item
        ((TextView) baseViewHolder.getView(R.id.selectedMark)).setVisibility(this.adapter.selectedInfo == bmpInfo ? View.VISIBLE : View.GONE);
    }
}
