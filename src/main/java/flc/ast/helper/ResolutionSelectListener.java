/*
 * Reacts to a resolution pick by requesting the album permission with the save-to-album tip text.
 * The resolution is bundled into a ResolutionPermissionCallback so the save only starts after the
 * grant.
 */
package flc.ast.helper;

import com.valtaza.imgmodel.lib.core.ResolutionType;

import flc.ast.R;
import flc.ast.activity.MyImgModelMakeActivity;

import app.imgmodel.ui.ResolutionCallback;

import stark.common.basic.utils.StkPermissionHelper;

public final class ResolutionSelectListener implements ResolutionCallback {
    public final MyImgModelMakeActivity activity;

    public ResolutionSelectListener(MyImgModelMakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResolutionSelected(ResolutionType resolution) {
        var callback = new ResolutionPermissionCallback(this, resolution);
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(activity.getString(R.string.perm_save_album_tip)).callback(callback).request();
    }
}
