/*
 * Singleton collect store for style templates, where two VipBeans count as the same style when
 * their thumb_url values are equal.
 */
package flc.ast.fragment.vip;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.VipBean;
import flc.ast.utils.BaseCollectManager2;

import java.lang.reflect.Type;
import java.util.List;

public final class StyleCollectManager extends BaseCollectManager2 {

    public final static StyleCollectManager instance = new StyleCollectManager();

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
            if (vipBean.thumb_url.equals(thiz.thumb_url)) {
                return vipBean;
            }
        }
        return null;
    }
}
