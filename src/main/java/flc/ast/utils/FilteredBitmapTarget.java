package flc.ast.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import E0.c;

import h.k0_2;

import i2.a_2;
import i2.b_2;

import j2.r_2;

/**
 * Applies the filter to a loaded thumbnail and shows the result in the loader's ImageView.
 */
public final class FilteredBitmapTarget extends CustomTarget {
    public final r_2 filter;
    public final FilterThumbLoader holder;

    public FilteredBitmapTarget(FilterThumbLoader filterThumbLoader, r_2 filter) {
        this.holder = filterThumbLoader;
        this.filter = filter;
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onResourceReady( Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        ImageView imageView = this.holder.imageView;
        a_2 imageProcessor = new a_2(imageView.getContext());
        imageProcessor.c = bitmap;
        b_2 renderer = imageProcessor.a;
        renderer.getClass();
        // With a null bitmap nothing is queued for the image, but the filter still is.
        if (bitmap != null) {
            renderer.d(new k0_2(6, renderer, bitmap));
        }
         r_2 imageFilter = this.filter;
        imageProcessor.b = imageFilter;
        renderer.getClass();
        renderer.d(new c(renderer, imageFilter, 4, false));
            // The output is read only after both the image and the filter have been queued.
            imageView.setImageBitmap(imageProcessor.a());
    }
}
