/*
 * Loads the sticker screen's source image. doBackground scales the static bitmap from
 * StickerActivity.getSBitmap through BitmapUtil.scaleWhenThan. accept then hides the dialog,
 * stores the result as the activity's working bitmap and shows it fitted to the screen.
 */
package flc.ast.helper;

import android.graphics.Bitmap;

import flc.ast.activity.StickerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.RxUtil;

import zoom.FitMode;

public final class StickerLoadCallback implements RxUtil.Callback {
    public final StickerActivity activity;

    public StickerLoadCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        StickerActivity activity = this.activity;
        activity.dismissDialog();
        // StickerRenderCallback later draws the stickers onto a copy of this stored bitmap when
        // saving.
        StickerActivity.setRetBitmap(activity, bitmap);
        activity.mDataBinding.ivImage.setImageBitmap(bitmap);
        activity.mDataBinding.ivImage.setDisplayType(FitMode.FIT_TO_SCREEN);
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        Bitmap bitmap = BitmapUtil.scaleWhenThan(StickerActivity.getSBitmap(), 4 * 1024 * 1024, 2000, true);
        emitter.onNext(bitmap);
    }
}
