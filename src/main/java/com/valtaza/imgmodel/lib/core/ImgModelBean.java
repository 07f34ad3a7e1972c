/*
 * Parsed model description with an optional background and foreground plus lists of image slots
 * and text elements. The canvas size is taken from the background or foreground dimensions.
 */
package com.valtaza.imgmodel.lib.core;

import android.util.Size;

import androidx.annotation.Keep;

import java.util.List;

import stark.common.basic.bean.BaseBean;

@Keep
public class ImgModelBean extends BaseBean {
    public BfgInfo bg;
    public BfgInfo fg;
    public List<ImgInfo> imgs;
    public List<TextInfo> texts;

    /**
     * Prefers the background's size, then the foreground's, and otherwise returns 0x0; floats are
     * rounded, so a width of 375.6 gives 376.
     */
    public Size getSize() {
        int width = 0;
        int height = 0;
        if (bg != null) {
            width = Math.round(bg.w);
            height = Math.round(bg.h);
        } else if (fg != null) {
            width = Math.round(fg.w);
            height = Math.round(fg.h);
        }
        return new Size(width, height);
    }
}
