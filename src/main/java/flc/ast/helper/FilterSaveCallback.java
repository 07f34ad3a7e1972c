package flc.ast.helper;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.i_2;

import flc.ast.R;
import flc.ast.activity.FilterProductionActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Runs once permission is granted: passes the current filtered bitmap to i_2.R, shows a message,
 * then finishes the activity when the bitmap was saved.
 */
public final class FilterSaveCallback extends StkPermissionHelper.ACallback {
    public final FilterProductionActivity activity;

    public FilterSaveCallback(FilterProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        FilterProductionActivity activity = this.activity;
        Bitmap bitmap = FilterProductionActivity.getGpuImage(activity).getFilteredBitmap();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // A failed save keeps the screen open so the user can try again.
        if (i_2.R(bitmap) == null) {
            ToastUtils.showShort(R.string.save_failed);
            return;
        }
        ToastUtils.showShort(R.string.filter_saved);
        activity.finish();
    }
}
