// Stand-in for the camera kit library (com.valtaza.camera.kit): the camera filter panel (not served here).
package com.valtaza.camera.kit.filter;

import androidx.fragment.app.Fragment;

public class CameraFilterFragment extends Fragment {
    /** Told of the chosen filter; null when nobody listens. */
    public Object mListener;
}
