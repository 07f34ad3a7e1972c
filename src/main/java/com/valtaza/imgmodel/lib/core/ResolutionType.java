/*
 * Three output resolutions, each carrying a pixel width of 720, 1080 or 1440.
 */
package com.valtaza.imgmodel.lib.core;

import androidx.annotation.Keep;

@Keep
public enum ResolutionType {
    SD(720),
    HD(1080),
    UHD(1440);

    private int width;

    ResolutionType(int w) {
        width = w;
    }


    public int getWidth() {
        return width;
    }
}
