package app.imgmodel.ui;

import com.valtaza.imgmodel.lib.core.ImgModelCallback;
import com.valtaza.imgmodel.lib.core.ImgModelTarget;
import com.valtaza.imgmodel.lib.core.ResolutionType;
import com.valtaza.imgmodel.lib.ui.ImgModelMakeActivity;

/**
 * Only resolution selection has behaviour here. The chosen type goes to the activity, which saves
 * the bitmap at that resolution.
 */
public final class MakeActivityResolutionListener implements ResolutionCallback, ImgModelCallback, ImgModelTarget {
    public final ImgModelMakeActivity activity;

    public MakeActivityResolutionListener(ImgModelMakeActivity imgModelMakeActivity) {
        this.activity = imgModelMakeActivity;
    }

    @Override
    public void onResolutionSelected(ResolutionType resolutionType) {
        ImgModelMakeActivity.saveResolvedBitmap(this.activity, resolutionType);
    }
}
