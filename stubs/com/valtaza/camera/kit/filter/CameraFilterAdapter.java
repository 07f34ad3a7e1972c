// Stand-in for the camera kit library (com.valtaza.camera.kit): the camera filter list (not served here).
package com.valtaza.camera.kit.filter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class CameraFilterAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /** The row shown as chosen. */
    public int selectedPosition;
}
