package com.valtaza.usersysui.lib.base;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.R;
import flc.ast.fragment.edit.GifAccessCallback;
import flc.ast.fragment.edit.GifFragment;
import flc.ast.utils.PaySuccessCallback;

import stark.common.basic.utils.FileP2pUtil;

/**
 * Kind 7 (owner GifAccessCallback): the trial check passed, so the GIF is produced. Kind 8 (owner
 * GifFragment): the progress and result of that production, on the main thread.
 */
public final class TaskCallback implements PaySuccessCallback {
    public final Object owner;

    public TaskCallback(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onPaid() {
        GifFragment.runProduction(((GifAccessCallback) owner).fragment);
    }

    /** progress runs from 0 to 1; the dialog shows it in percent. */
    public void onProgress(float progress) {
        ((GifFragment) owner).showDialog(StringUtils.getString(R.string.gif_progress_prefix) + Math.round(progress * 100) + StringUtils.getString(R.string.gif_progress_suffix));
    }

    /** The GIF at outPath is already in the records folder; a copy goes to the device's album. */
    public void onSuccess(String outPath) {
        ((GifFragment) owner).dismissDialog();
        FileP2pUtil.copyPrivateImgToPublic(Utils.getApp(), outPath);
        ToastUtils.showShort(R.string.save_success);
    }

    public void onFailure() {
        ((GifFragment) owner).dismissDialog();
        ToastUtils.showShort(R.string.video_gif_failed);
    }
}
