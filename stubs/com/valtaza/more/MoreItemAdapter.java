// Stand-in for the "more info" library (com.valtaza.more): the more-info list (not served here).
package com.valtaza.more;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.valtaza.more.entity.MoreItem;

public abstract class MoreItemAdapter extends BaseQuickAdapter<MoreItem, BaseViewHolder> {
}
