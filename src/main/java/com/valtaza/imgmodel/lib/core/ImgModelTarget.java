package com.valtaza.imgmodel.lib.core;

/**
 * Told which item a tap on the view selected.
 */
public interface ImgModelTarget {
    void selectReplaceInfo(ImgModelView.ReplaceInfo replaceInfo);
}
