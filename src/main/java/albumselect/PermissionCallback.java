package albumselect;

import flc.ast.albumSelection.SelectActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Loads the picker's media once it may read them.
 */
public final class PermissionCallback extends StkPermissionHelper.ACallback {
    public final SelectActivity activity;

    public PermissionCallback(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        SelectActivity.loadData(activity);
    }
}
