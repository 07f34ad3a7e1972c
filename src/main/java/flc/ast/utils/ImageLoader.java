package flc.ast.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class ImageLoader {
    public static void loadImage(ImageView imageView, Object model) {
        // The request follows the view's lifecycle. model can be anything Glide accepts.
        Glide.with(imageView).load(model).into(imageView);
    }
}
