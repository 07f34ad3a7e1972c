package app.imgmodel.ui;

import com.valtaza.imgmodel.lib.core.ImgModelCallback;
import com.valtaza.imgmodel.lib.core.ImgModelTarget;
import com.valtaza.imgmodel.lib.core.ImgModelView;
import com.valtaza.imgmodel.lib.core.ResolutionType;
import com.valtaza.imgmodel.lib.ui.ImgModelMakeActivity;

/**
 * The chosen resolution goes to the activity, which saves the bitmap at that resolution; an item
 * selected on the view goes to the activity, which switches its panels to it.
 */
public final class MakeActivityResolutionListener implements ResolutionCallback, ImgModelCallback, ImgModelTarget {
    public final ImgModelMakeActivity activity;

    public MakeActivityResolutionListener(ImgModelMakeActivity imgModelMakeActivity) {
        this.activity = imgModelMakeActivity;
    }

    @Override
    public void onResolutionSelected(ResolutionType resolutionType) {
        ImgModelMakeActivity.onSelectResolution(this.activity, resolutionType);
    }

    @Override
    public void selectReplaceInfo(ImgModelView.ReplaceInfo replaceInfo) {
        ImgModelMakeActivity.onSelectReplaceInfo(this.activity, replaceInfo);
    }
}
