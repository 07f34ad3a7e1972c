/*
 * Multi-provider adapter for TxtInfo items; the span count is passed unchanged to the base class.
 */
package app.imgmodel.ui;

import com.valtaza.imgmodel.lib.core.ImgModelView;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class TxtAdapter extends StkProviderMultiAdapter<ImgModelView.TxtInfo> {
    public TxtAdapter(int spanCount) {
        super(spanCount);
    }
}
