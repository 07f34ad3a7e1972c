/*
 * Singleton collect store for filter items, where two VipBeans count as the same filter when their
 * names are equal.
 */
package flc.ast.fragment.vip;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.VipBean;
import flc.ast.utils.BaseCollectManager2;

import java.lang.reflect.Type;
import java.util.List;

public final class FilterCollectManager extends BaseCollectManager2 {

    public final static FilterCollectManager instance = new FilterCollectManager();

    /**
     * Carries the generic List<VipBean> type at runtime, which a plain class literal cannot
     * express.
     */
    @Override
    public final Type getListType() {
        return new TypeToken<List<VipBean>>() {
        }.getType();
    }

    @Override
    public final Object isCollect(List list, Object o) {
        VipBean thiz = (VipBean) o;
        for (int i = 0; i < list.size(); i++) {
            VipBean vipBean = (VipBean) list.get(i);
            if (vipBean.name.equals(thiz.name)) {
                return vipBean;
            }
        }
        return null;
    }
}
