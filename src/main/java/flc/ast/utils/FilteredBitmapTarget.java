/*
 * Receives the thumbnail Glide loaded, runs it through the GPU filter pipeline and shows the
 * result in the holder's image view. A new FilterImage is built for each bitmap, and two draw
 * tasks are queued on its renderer before getFilteredBitmap is read.
 */
package flc.ast.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import filter.ImageFilter;

import gpu.FilterImage;
import gpu.FilterRenderer;

import render.RendererTask;

import task.IndexedRunnable;

public final class FilteredBitmapTarget extends CustomTarget {
    public final ImageFilter filter;
    public final FilterThumbLoader holder;

    public FilteredBitmapTarget(FilterThumbLoader filterThumbLoader, ImageFilter filter) {
        this.holder = filterThumbLoader;
        this.filter = filter;
    }

    /**
     * Nothing is released on clear, so the view keeps the last filtered bitmap that was set into
     * it.
     */
    @Override // com.bumptech.glide.request.target.Target
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        ImageView imageView = this.holder.imageView;
        FilterImage imageProcessor = new FilterImage(imageView.getContext());
        imageProcessor.currentBitmap = bitmap;
        FilterRenderer renderer = imageProcessor.renderer;
        if (bitmap != null) {
            // The bitmap task is queued ahead of the filter task, so the renderer has the image
            // before the filter is applied; a null bitmap queues only the filter task.
            renderer.runOnDraw(new IndexedRunnable(6, renderer, bitmap));
        }
        ImageFilter imageFilter = this.filter;
        imageProcessor.filter = imageFilter;
        renderer.runOnDraw(new RendererTask(renderer, imageFilter, 4, false));
        imageView.setImageBitmap(imageProcessor.getFilteredBitmap());
    }
}
