package paging;

import callback.IResultCallback;

import flc.ast.bean.VipBean;
import flc.ast.fragment.vip.VipFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The answer to one page of the template list: its templates go to cb as style items, and while
 * pages come back with templates the next page is requested with the same cb.
 */
public final class StylePageCallback implements IResultCallback {
    public final int page;
    public final VipFragment fragment;
    public final IResultCallback cb;

    public StylePageCallback(int page, VipFragment fragment, IResultCallback cb) {
        this.page = page;
        this.fragment = fragment;
        this.cb = cb;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        if (!success) {
            fragment.showError(msg);
            return;
        }
        List<VipBean> styles = new ArrayList<>();
        for (Object o : (List) data) {
            StkResBean template = (StkResBean) o;
            VipBean style = new VipBean();
            style.templateId = template.id;
            style.name = template.name;
            style.thumb_url = template.getThumbUrl();
            styles.add(style);
        }
        cb.onResult(true, msg, styles);
        if (!styles.isEmpty()) {
            VipFragment.loadStyleTemplatesFor(page + 1, fragment, cb);
        }
    }
}
