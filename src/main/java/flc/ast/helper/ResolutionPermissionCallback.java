/*
 * ResolutionSelectListener creates one for each chosen resolution and passes it to
 * StkPermissionHelper. Only onGranted is overridden here, so a denied request triggers no save
 * from this class.
 */
package flc.ast.helper;

import com.valtaza.imgmodel.lib.core.ResolutionType;

import flc.ast.activity.MyImgModelMakeActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once permission is granted, passes the chosen resolution and the listener's activity to
 * MyImgModelMakeActivity.doSave.
 */
public final class ResolutionPermissionCallback extends StkPermissionHelper.ACallback {
    public final ResolutionSelectListener holder;
    public final ResolutionType resolution;

    public ResolutionPermissionCallback(ResolutionSelectListener holder, ResolutionType resolution) {
        this.holder = holder;
        this.resolution = resolution;
    }

    @Override
    public void onGranted() {
        MyImgModelMakeActivity.doSave(holder.activity, resolution);
    }
}
