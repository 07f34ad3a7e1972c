/*
 * Once the album permission is granted, copies a generated file to targetPath and publishes that
 * path through FileP2pUtil with the owning ShotCameraListener's activity context, then opens
 * LiveDetailsFragment on it. ShotCameraListener.onVideoTaken creates one with the finished motion
 * photo.
 */
package flc.ast.helper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.vip.LiveDetailsFragment;

import java.io.File;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class FileCopyCallback extends StkPermissionHelper.ACallback {
    public final ShotCameraListener owner;
    public final File file;
    public final String targetPath;

    public FileCopyCallback(ShotCameraListener owner, File file, String targetPath) {
        this.owner = owner;
        this.file = file;
        this.targetPath = targetPath;
    }

    @Override
    public void onGranted() {
        ToastUtils.showShort(R.string.live_photo_saving);
        File source = FileUtils.getFileByPath(this.file.getPath());
        File target = FileUtils.getFileByPath(targetPath);
        // When the source path resolves to no file the copy is skipped, but the publish and
        // details steps below still run with targetPath.
        if (source != null) {
            FileUtils.copy(source, target);
        }
        FileP2pUtil.copyPrivateImgToPublic(owner.activity.mContext, targetPath);
        LiveDetailsFragment.start(targetPath);
    }
}
