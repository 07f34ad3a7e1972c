// Stand-in for the camera kit library (com.valtaza.camera.kit): the altimeter screen binding (not served here).
package com.valtaza.camera.kit.databinding;

import android.widget.ImageView;

public class ActivityCkAltimeterDefBinding {
    /** Shows the picture of the current measuring step. */
    public ImageView ivStep;
}
