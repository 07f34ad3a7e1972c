// Stand-in for GPUImageRenderer's set-filter job under the name the app uses (not served so).
package render;

import filter.ImageFilter;

import gpu.FilterRenderer;

/** Job 4: the renderer draws with filter from now on. */
public class RendererTask implements Runnable {
    private final FilterRenderer renderer;
    private final ImageFilter filter;

    public RendererTask(FilterRenderer renderer, ImageFilter filter, int job, boolean unused) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
