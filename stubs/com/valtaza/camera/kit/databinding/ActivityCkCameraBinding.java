// Stand-in for the camera kit library (com.valtaza.camera.kit): the filter camera screen binding (not served here).
package com.valtaza.camera.kit.databinding;

import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;

public class ActivityCkCameraBinding {
    public CameraView cameraView;
    /** The recording time, mm:ss. */
    public TextView recordTimeText;
}
