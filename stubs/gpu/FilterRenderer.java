// Stand-in for GPUImage's GPUImageRenderer with its members open (not served so); there is no OpenGL here.
package gpu;

import android.graphics.Bitmap;

import filter.ImageFilter;

import java.util.LinkedList;
import java.util.Queue;

/** Keeps the image and the filter its queued jobs set; without OpenGL it draws the image unfiltered. */
public class FilterRenderer {
    private final Queue<Runnable> runOnDraw = new LinkedList<>();
    public Bitmap image;
    public ImageFilter filter;

    /** Queues a job for the next draw. */
    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    /** Runs the queued jobs, then draws the image into a new bitmap (null without an image). */
    public Bitmap draw() {
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.poll().run();
            }
        }
        return image == null ? null : image.copy(Bitmap.Config.ARGB_8888, false);
    }
}
