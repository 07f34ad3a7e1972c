/*
 * Filters both VIP grids again whenever the search text changes. Null or empty text restores the
 * full filter and style lists kept by the fragment. Any other text sets each grid to a new list of
 * the items whose name contains it.
 */
package flc.ast.fragment.vip;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.VipBean;

import java.util.ArrayList;
import java.util.List;

public final class SearchFilterObserver implements Observer {

    public final VipFragment fragment;
    public final StkBaseAdapter filterAdapter;
    public final StkBaseAdapter styleAdapter;

    public SearchFilterObserver(VipFragment fragment, StkBaseAdapter filterAdapter, StkBaseAdapter styleAdapter) {
        this.fragment = fragment;
        this.filterAdapter = filterAdapter;
        this.styleAdapter = styleAdapter;
    }

    @Override
    public final void onChanged(Object o) {
        String text = (String) o;
        // TextUtils.isEmpty is true for both null and "", so clearing the search shows every item.
        if (TextUtils.isEmpty(text)) {
            filterAdapter.setList(VipFragment.getFilterData(fragment));
            styleAdapter.setList(VipFragment.getStyleData(fragment));
            return;
        }
        {
            List<VipBean> newList = new ArrayList<>();
            for (VipBean filter : VipFragment.getFilterData(fragment)) {
                // contains is case-sensitive and matches anywhere in the name: "Blur" keeps
                // "Gaussian Blur" and "Box Blur", while "blur" keeps neither.
                if (filter.name.contains(text)) {
                    newList.add(filter);
                }
            }
            filterAdapter.setList(newList);
        }

        {
            List<VipBean> newList = new ArrayList<>();
            for (VipBean style : VipFragment.getStyleData(fragment)) {
                if (style.name.contains(text)) {
                    newList.add(style);
                }
            }
            styleAdapter.setList(newList);
        }
    }
}
