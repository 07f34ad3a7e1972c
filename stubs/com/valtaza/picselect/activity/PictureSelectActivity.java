// Stand-in for the picture selector library (com.valtaza.picselect): the selector screen (not served here).
package com.valtaza.picselect.activity;

import androidx.fragment.app.FragmentActivity;

public abstract class PictureSelectActivity extends FragmentActivity {
    /** Previews the item at position of a tab: 0 all media, 1 videos, 2 photos. */
    public abstract void goPreview(int type, int position);

    /** Shows how far copying the chosen items has got: percent done, items done. */
    public abstract void setProgress(int percent, int count);
}
