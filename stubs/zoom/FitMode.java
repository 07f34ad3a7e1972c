// Stand-in for the image-edit library's display types of ImageViewTouch (not served here under this name).
package zoom;

import android.widget.ImageView;

public enum FitMode {
    /** The whole picture, scaled up or down to the view and centred. */
    FIT_TO_SCREEN(ImageView.ScaleType.FIT_CENTER);

    public final ImageView.ScaleType scaleType;

    FitMode(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
