// Stand-in for the image-edit library's placed sticker (not served here under this name).
package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** A sticker's bitmap and the matrix that places it in the sticker view. */
public class StickerItem {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
