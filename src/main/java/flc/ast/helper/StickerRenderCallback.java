/*
 * Renders the placed stickers into the stored image and saves it. doBackground copies the
 * activity's working bitmap into a mutable ARGB_8888 bitmap, inverts the image view's display
 * matrix, and draws every sticker through its own matrix followed by that inverse. accept then
 * closes the dialog and requests the album permission with a BitmapSaveCallback for the result.
 */
package flc.ast.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.valtaza.usersysui.lib.base.MatrixMath;

import flc.ast.R;
import flc.ast.activity.StickerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import sticker.StickerItem;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class StickerRenderCallback implements RxUtil.Callback {
    public final StickerActivity activity;

    public StickerRenderCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        StickerActivity activity = this.activity;
        activity.dismissDialog();
        // The dialog is closed even when there is no bitmap to save.
        if (bitmap == null) return;

        var callback = new BitmapSaveCallback(bitmap);
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(activity.getString(R.string.perm_save_album_tip)).callback(callback).request();
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        StickerActivity activity = this.activity;
        Matrix imageMatrix = activity.mDataBinding.ivImage.getImageViewMatrix();
        // copy with mutable set to true gives a bitmap a Canvas can draw on, so the activity's
        // working bitmap stays unchanged.
        Bitmap bank = Bitmap.createBitmap(StickerActivity.getRetBitmap(activity)).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bank);
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // Map sticker positions from view space back to bitmap space
        MatrixMath inverse = new MatrixMath(values).inverse();
        Matrix concat = new Matrix();
        concat.setValues(inverse.getValues());
        LinkedHashMap<Integer, StickerItem> items = activity.mDataBinding.stickerView.getBank();
        // Keys are walked in the LinkedHashMap's insertion order, so stickers added later are
        // drawn over earlier ones.
        for (Integer index : items.keySet()) {
            StickerItem item = items.get(index);
            // A copy, so the placed stickers keep their view-space matrix for the screen and the
            // next save.
            Matrix matrix = new Matrix(item.matrix);
            // postConcat applies the inverse after the sticker's own transform. A sticker placed
            // at view x 300, with the image shown at 2× scale and no translation, lands at bitmap
            // x 150.
            matrix.postConcat(concat);
            canvas.drawBitmap(item.bitmap, matrix, null);
        }
        emitter.onNext(bank);
    }
}
