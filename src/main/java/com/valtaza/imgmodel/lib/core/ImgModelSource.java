package com.valtaza.imgmodel.lib.core;

/**
 * Asked to replace the selected item, when it is tapped again or its replace icon is tapped.
 */
public interface ImgModelSource {
    void handleReplace(ImgModelView.ReplaceInfo replaceInfo);
}
