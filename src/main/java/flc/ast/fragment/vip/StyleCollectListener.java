/*
 * Passes both add and remove events from a collect manager to VipFragment.refreshItem, which
 * re-binds every row of the given adapter whose thumb_url matches the changed bean; both events
 * are handled the same way.
 */
package flc.ast.fragment.vip;

import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.VipBean;

import stark.common.basic.collect.BaseCollectManager;

public final class StyleCollectListener implements BaseCollectManager.IListener {

    public final VipFragment fragment;
    public final StkBaseAdapter adapter;

    public StyleCollectListener(VipFragment fr, StkBaseAdapter staKob) {
        fragment = fr;
        adapter = staKob;
    }

    @Override
    public final void onAddCollect(Object bean) {
        VipFragment.refreshItem(fragment, adapter, (VipBean) bean);
    }

    @Override
    public final void onDelCollect(Object bean) {
        VipFragment.refreshItem(fragment, adapter, (VipBean) bean);
    }
}
