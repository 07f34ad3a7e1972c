package listener;

import flc.ast.activity.ShotActivity;
import flc.ast.fragment.VideoToGifFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Tab 3's camera: with the camera and microphone granted, opens ShotActivity to record a video
 * for a GIF.
 */
public final class ShotPermissionCallback extends StkPermissionHelper.ACallback {
    public final VideoToGifFragment fragment;

    public ShotPermissionCallback(VideoToGifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        ShotActivity.start(fragment.mActivity, false);
    }
}
