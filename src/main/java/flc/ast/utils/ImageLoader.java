package flc.ast.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class ImageLoader {
    public static void loadImage(ImageView imageView, Object obj) {
        // The request follows the view's lifecycle. obj can be any model Glide accepts.
        Glide.with(imageView).load(obj).into(imageView);
    }
}
