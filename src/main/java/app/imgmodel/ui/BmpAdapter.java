/*
 * Multi-provider adapter for BmpInfo items. selectedInfo holds the chosen item, which
 * BmpItemProvider compares by reference to show its marker.
 */
package app.imgmodel.ui;

import com.valtaza.imgmodel.lib.core.ImgModelView;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class BmpAdapter extends StkProviderMultiAdapter<ImgModelView.BmpInfo> {
    public ImgModelView.BmpInfo selectedInfo;

    public BmpAdapter(int spanCount) {
        super(spanCount);
    }
}
