/*
 * Binds a TxtInfo item to the replace-text row layout by showing its content in the replaceText
 * view.
 */
package app.imgmodel.ui;

import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.imgmodel.lib.R;
import com.valtaza.imgmodel.lib.core.ImgModelView;

public final class TxtItemProvider extends BaseItemProvider {
    public TxtItemProvider() {
    }

    @Override
    public final int getItemViewType() {
        // Returns view type 1, the number by which an adapter routes items to this provider.
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_replace_txt;
    }

    /**
     * Items must be TxtInfo, since anything else fails the cast.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        ((TextView) baseViewHolder.getView(R.id.replaceText)).setText(((ImgModelView.TxtInfo) item).content);
    }
}
