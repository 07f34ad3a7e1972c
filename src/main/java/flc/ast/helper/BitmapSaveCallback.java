/*
 * Permission callback that holds one bitmap. Once the permission is granted it passes the bitmap
 * to i_2.R and shows the success toast if that returns non-null, and the failure toast otherwise.
 */
package flc.ast.helper;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.i_2;

import flc.ast.R;
import stark.common.basic.utils.StkPermissionHelper;

public final class BitmapSaveCallback extends StkPermissionHelper.ACallback {
    public final Bitmap bitmap;

    public BitmapSaveCallback(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onGranted() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        ToastUtils.showShort(i_2.R(bitmap) != null ? R.string.save_success : R.string.save_failed);
    }
}
