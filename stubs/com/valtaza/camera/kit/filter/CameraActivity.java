// Stand-in for the camera kit library (com.valtaza.camera.kit): the filter camera screen (not served here).
package com.valtaza.camera.kit.filter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.filter.Filter;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;

public class CameraActivity extends Activity {
    public ActivityCkCameraBinding mDataBinding;
    /** Seconds recorded so far. */
    public int mRecordTime;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** The once-a-second recording clock (app.task.BulkTaskRunnable kind 15 over this screen). */
    public Runnable mUpdateRecordTimeTask;

    /** Shows the preview through filter. */
    public static void applyFilter(CameraActivity activity, Filter filter) {
        activity.mDataBinding.cameraView.setFilter(filter);
    }
}
