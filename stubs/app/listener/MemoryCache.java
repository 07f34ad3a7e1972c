// Stand-in for an SDK's in-memory bitmap cache (not served here under this name).
package app.listener;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Least-recently-used bitmaps, up to maxSize bytes. */
public class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
