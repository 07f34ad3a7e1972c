// Stand-in for the video editor library (com.valtaza.ve): a list of audio formats (not served here).
package com.valtaza.ve.audio;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.media.audio.AudioFormat;

public abstract class AudioFormatAdapter extends BaseQuickAdapter<AudioFormat, BaseViewHolder> {
    /** The row shown as chosen. */
    public int selPos;
}
