// Stand-in for the camera kit library (com.valtaza.camera.kit): the altimeter screen (not served here).
package com.valtaza.camera.kit.height;

import android.app.Activity;

import com.valtaza.camera.kit.databinding.ActivityCkAltimeterDefBinding;

public class AltimeterDefActivity extends Activity {
    public ActivityCkAltimeterDefBinding mDataBinding;
}
