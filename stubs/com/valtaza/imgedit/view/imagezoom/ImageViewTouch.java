// Stand-in for the image-edit library's zoomable image view (com.valtaza.imgedit, not served here).
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import zoom.FitMode;

public class ImageViewTouch extends ImageView {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(FitMode mode) {
        setScaleType(mode.scaleType);
    }

    /** A copy of the matrix from the picture's pixels to the view's. */
    public Matrix getImageViewMatrix() {
        return new Matrix(getImageMatrix());
    }
}
