// Stand-in for GPUImage's GPUImage with its fields open (not served so), drawing through the plain renderer stand-in.
package gpu;

import android.content.Context;
import android.graphics.Bitmap;

import filter.ImageFilter;

public class FilterImage {
    public final FilterRenderer renderer = new FilterRenderer();
    public ImageFilter filter;
    public Bitmap currentBitmap;

    public FilterImage(Context context) {
    }

    /** The image with the filter the renderer's jobs set, drawn now. */
    public Bitmap getFilteredBitmap() {
        return renderer.draw();
    }
}
