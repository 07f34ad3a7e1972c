// Stand-in for the video editor library (com.valtaza.ve): the video-to-GIF screen (not served here).
package com.valtaza.ve.gif;

import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class VideoGifActivity extends BaseNoModelActivity<ViewDataBinding> {
    /** True when opened for a result. */
    public boolean hasReqRet;

    public void onEditFailure(Object error, String msg) {
        dismissDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void onEditProgress(int progress) {
        showDialog(progress + "%");
    }
}
