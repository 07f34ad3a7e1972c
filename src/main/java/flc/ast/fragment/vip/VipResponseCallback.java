/*
 * Routes asynchronous results for the VIP screen back into its owner, and kind decides both how
 * the data is read and what owner is cast to. A media-picker result makes the first picked path
 * the fragment's filter-item thumbnail and opens FilterProductionActivity. Kind 0 turns a template
 * detail into an image model and opens the maker screen. Kind 2 extends the style list. Any other
 * kind, such as the 3 that VipUserObserver passes, copies resource thumbnails onto the VIP filter
 * entries.
 */
package flc.ast.fragment.vip;

import androidx.activity.result.ActivityResultCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgmodel.lib.core.ImgModelUtil;
import com.valtaza.picselect.entity.SelectMediaEntity;

import callback.IResultCallback;

import flc.ast.activity.FilterProductionActivity;
import flc.ast.activity.MyImgModelMakeActivity;
import flc.ast.bean.VipBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkPicTemplateDetail;
import stark.common.bean.StkResBean;

public final class VipResponseCallback implements IResultCallback, ActivityResultCallback
{
    /**
     * Selects the onResult branch and also fixes the owner type: VipFragment for 0 and 2,
     * VipUserObserver for every other kind.
     */
    public final int kind;
    public final Object owner;

    public VipResponseCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        List list = (List) result;
        // A null or empty selection, such as a cancelled picker, leaves the filter item untouched
        // and opens nothing.
        if (list != null && !list.isEmpty()) {
            VipFragment vipFragment = (VipFragment) this.owner;
            VipFragment.getFilterItem(vipFragment).thumb_url = ((SelectMediaEntity) list.get(0)).getPath();
            FilterProductionActivity.start(vipFragment.mContext, VipFragment.getFilterItem(vipFragment));
        }
    }

    @Override // callback.IResultCallback
    public final void onResult(boolean success, String msg, Object data) {
        switch (this.kind) {
            case 0:
                StkPicTemplateDetail stkPicTemplateDetail = (StkPicTemplateDetail) data;
                VipFragment vipFragment = (VipFragment) this.owner;
                vipFragment.dismissDialog();
                // The loading dialog is dismissed before this check, so it closes on both
                // outcomes; when the detail is null, msg is shown as a toast instead.
                if (stkPicTemplateDetail != null) {
                    // json_content is serialised back to a JSON string with Gson so the
                    // image-model loader can parse it from text.
                    MyImgModelMakeActivity.start(vipFragment.mContext, ImgModelUtil.loadImgModelFromJson(GsonUtils.toJson(stkPicTemplateDetail.json_content)), stkPicTemplateDetail.name);
                    break;
                } else {
                    ToastUtils.showShort(msg);
                    break;
                }
            default:
                List list = (List) data;
                if (list != null && !list.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    VipUserObserver vipUserObserver = (VipUserObserver) this.owner;
                    // Results are matched to vipList by position, so result i sets the thumbnail
                    // of entry i; with 3 results, only the first 3 entries are updated and handed
                    // to the adapter.
                    for (int i = 0; i < list.size(); i++) {
                        StkResBean stkResBean = (StkResBean) list.get(i);
                        VipBean vipBean = (VipBean) vipUserObserver.vipList.get(i);
                        vipBean.thumb_url = stkResBean.getThumbUrl();
                        arrayList.add(vipBean);
                    }
                    VipFragment vipFragment2 = vipUserObserver.fragment;
                    VipFragment.setFilterData(vipFragment2, arrayList);
                    vipFragment2.mFilterAdapter.setList(arrayList);
                    break;
                } else {
                    return;
                }
            case 2:
                List list2 = (List) data;
                // This branch appends and never replaces, then shows the whole list again, since
                // the adapter holds a copy. A null list is ignored, and an empty one adds nothing.
                if (list2 != null) {
                    VipFragment.getStyleData((VipFragment) this.owner).addAll(list2);
                    ((VipFragment) this.owner).mStyleAdapter.setList(VipFragment.getStyleData((VipFragment) this.owner));
                    break;
                } else {
                    return;
                }
        }
    }
}
