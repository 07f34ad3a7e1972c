// Stand-in for the video editor library (com.valtaza.ve): a list of video filters (not served here).
package com.valtaza.ve.filter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import filter.FilterItem;

public abstract class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    /** The row shown as chosen. */
    public int selPos;
}
