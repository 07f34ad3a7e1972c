package listener;

import flc.ast.activity.ShotActivity;
import flc.ast.fragment.MovingCameraFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Tab 1's camera: with the camera and microphone granted, opens ShotActivity for live photos.
 */
public final class MovingCameraPermissionCallback extends StkPermissionHelper.ACallback {
    public final MovingCameraFragment fragment;

    public MovingCameraPermissionCallback(MovingCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        ShotActivity.start(fragment.mActivity, true);
    }
}
