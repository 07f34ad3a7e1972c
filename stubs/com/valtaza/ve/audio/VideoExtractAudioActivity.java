// Stand-in for the video editor library (com.valtaza.ve): the extract-audio screen (not served here).
package com.valtaza.ve.audio;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class VideoExtractAudioActivity extends BaseNoModelActivity<ViewDataBinding> {
    /** True when opened for a result. */
    public boolean hasReqRet;
}
