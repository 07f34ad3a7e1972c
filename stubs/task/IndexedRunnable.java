// Stand-in for GPUImageRenderer's set-image job under the name the app uses (not served so).
package task;

import android.graphics.Bitmap;

import gpu.FilterRenderer;

/** Job 6: the renderer draws bitmap from now on. */
public class IndexedRunnable implements Runnable {
    private final FilterRenderer renderer;
    private final Bitmap bitmap;

    public IndexedRunnable(int job, FilterRenderer renderer, Bitmap bitmap) {
        this.renderer = renderer;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        renderer.image = bitmap;
    }
}
