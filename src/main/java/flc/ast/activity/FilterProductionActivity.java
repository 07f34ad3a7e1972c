/*
 * Filter-editing screen for a VipBean passed in the launch intent. initView starts
 * FilterLoadCallback in the background through RxUtil and wires the click handlers. The left image
 * opens photo selection through mLauncher, and the layout view sends the user to the VIP or login
 * flow. The end action asks for image access permission before FilterSaveCallback saves. mGpuImage
 * is the shared filter image, and helper classes read and write it through the static getGpuImage
 * and setGpuImage.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;
import com.valtaza.usersysui.lib.base.SharedCallback;

import flc.ast.helper.FilterLoadCallback;
import flc.ast.helper.FilterSaveCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.albumSelection.SelectConfig;
import flc.ast.albumSelection.SelectContract;
import flc.ast.bean.VipBean;
import flc.ast.databinding.ActivityFilterProductionBinding;
import flc.ast.utils.TrialUtil;

import gpu.FilterImage;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FilterProductionActivity extends BaseAc<ActivityFilterProductionBinding> {
    private FilterImage mGpuImage;

    /**
     * Registered as a field initializer because androidx requires registerForActivityResult before
     * the activity reaches STARTED; SharedCallback receives the selection result.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(),
            new SharedCallback(this, 5));


    @Override
    public int onCreate() {
        return R.layout.activity_filter_production;
    }

    @Override
    public void initView() {
        VipBean vipBean = (VipBean) getIntent().getSerializableExtra("data");
        // Without a VipBean nothing is loaded and no click listeners are set, so the screen stays
        // inert.
        if (vipBean != null) {
            RxUtil.create(new FilterLoadCallback(this, vipBean));
            mDataBinding.layout.setOnClickListener(this);
            mDataBinding.leftImage.setOnClickListener(this);
            User user = UserModule.userManager().getUser();
            // VIP users do not see the layout view. If no user is signed in, its visibility keeps
            // the layout default.
            if (user != null) {
                mDataBinding.layout.setVisibility(user.isVip() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v == mDataBinding.leftImage) {
            mLauncher.launch(SelectConfig.getPhotoSelConfig());
        } else if (v == mDataBinding.layout) {
            TrialUtil.jumpToVipOrLogin(this);
        }
    }

    @Override
    public void onClickEnd() {
        // The save runs only through FilterSaveCallback after this permission request, and the
        // string explains why the permission is needed.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.perm_for_save_img))
                .callback(new FilterSaveCallback(this))
                .request();
    }

    public static void start(Context context, VipBean vipBean) {
        Intent intent = new Intent(context, FilterProductionActivity.class);
        // Stored under "data", the same key initView reads with getSerializableExtra.
        intent.putExtra("data",vipBean);
        context.startActivity(intent);
    }

    /**
     * Static accessors let code outside this class store and fetch the activity's current
     * FilterImage.
     */
    public static FilterImage getGpuImage(FilterProductionActivity mainActivity) {
        return mainActivity.mGpuImage;
    }

    public static void setGpuImage(FilterProductionActivity mainActivity, FilterImage retGpuImage) {
        mainActivity.mGpuImage = retGpuImage;
    }
}
