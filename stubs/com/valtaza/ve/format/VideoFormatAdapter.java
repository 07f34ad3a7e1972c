// Stand-in for the video editor library (com.valtaza.ve): a list of video formats (not served here).
package com.valtaza.ve.format;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.media.video.VideoFormat;

public abstract class VideoFormatAdapter extends BaseQuickAdapter<VideoFormat, BaseViewHolder> {
    /** The row shown as chosen. */
    public int selPos;
}
