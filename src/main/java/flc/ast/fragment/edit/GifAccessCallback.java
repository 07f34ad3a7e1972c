/*
 * A permission callback for GIF export decides what happens once the media permission is granted.
 * If GifFragment.isFilter is set, export starts at once; otherwise the user is sent through
 * TrialUtil's paid-trial flow.
 */
package flc.ast.fragment.edit;

import flc.ast.R;
import flc.ast.utils.TrialUtil;

import stark.common.basic.utils.StkPermissionHelper;

import com.valtaza.usersysui.lib.base.TaskCallback;

public final class GifAccessCallback extends StkPermissionHelper.ACallback {

    public final GifFragment fragment;

    public GifAccessCallback(GifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        // isFilter is static, so this reads the value shared by every GifFragment, which
        // GifFragment.onDestroy resets to false.
        if (GifFragment.isFilter) {
            GifFragment.runProduction(this.fragment);
        } else {
            // Shows the VIP tip through TrialUtil, with a TaskCallback tied to this callback as
            // the follow-up.
            TrialUtil.payForTrial(this.fragment.mActivity, R.string.video_gif_vip_tip, new TaskCallback(this, 7));
        }
    }
}
