// Stand-in for the stark framework's BitmapUtil (the maker's library, not available here): bitmap decoding and downscaling.
package stark.common.basic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;


import java.io.InputStream;
import com.blankj.utilcode.util.Utils;

public class BitmapUtil {

    /** Longest side a picked picture is decoded at; scaleWhenThan narrows it further. */
    private static final int MAX_DECODE_SIDE = 4096;

    /**
     * Returns bmp scaled down, keeping its ratio, so that it takes at most maxBytes and its longer
     * side is at most maxSide; returns bmp itself when it already fits. filter is the smoothing
     * flag of Bitmap.createScaledBitmap. The source is never recycled.
     */
    public static Bitmap scaleWhenThan(Bitmap bmp, int maxBytes, int maxSide, boolean filter) {
        if (bmp == null) return null;
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        double scale = Math.min(1.0, (double) maxSide / Math.max(w, h));
        scale = Math.min(scale, Math.sqrt((double) maxBytes / bmp.getByteCount()));
        if (scale >= 1.0) return bmp;
        return Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), filter);
    }

    /** Decodes the picture at uri (content or file), subsampled to a sane size; null on failure. */
    public static Bitmap getBitmapByUri(Uri uri) {
        if (uri == null) return null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            int sample = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        } catch (Exception e) {
            Log.e("BitmapUtil", "cannot decode " + uri, e);
            return null;
        }
    }
}
