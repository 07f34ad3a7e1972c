/*
 * Reloads the VIP filter thumbnails each time the observed user changes, asking for page 1 of the
 * tag resources and passing the reply to VipResponseCallback with kind 3, which takes its default
 * branch.
 */
package flc.ast.fragment.vip;

import androidx.lifecycle.Observer;

import com.valtaza.usersys.lib.user.bean.User;

import java.util.ArrayList;

import stark.common.api.StkResApi;

public final class VipUserObserver implements Observer {
    /**
     * Starts at 6; a VIP user raises it to the size of vipList so every entry gets a thumbnail,
     * and nothing in this class lowers it again.
     */
    public int pageSize = 6;

    public final VipFragment fragment;
    public final ArrayList vipList;

    public VipUserObserver(VipFragment fragment, ArrayList vipList) {
        this.fragment = fragment;
        this.vipList = vipList;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        User user = (User) value;
        if (user != null) {
            if (user.isVip()) {
                this.pageSize = this.vipList.size();
            }
        }
        StkResApi.getTagResourceList(this.fragment, "http://api.example/api/tag/getTagResourceList/U9HuwdeocOU/", StkResApi.createParamMap(1, this.pageSize), new VipResponseCallback(this, 3));
    }
}
