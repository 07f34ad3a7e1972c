// Stand-in for PhotoView's PhotoViewAttacher (not served here under this name).
package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/** Moves and zooms the picture of imageView through matrix. */
public class ZoomAttacher {
    public ImageView imageView;
    public final Matrix matrix = new Matrix();

    public void applyMatrix() {
        imageView.setImageMatrix(matrix);
    }
}
