// Stand-in for the picture selector library (com.valtaza.picselect): the photos tab (not served here).
package com.valtaza.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectPhotoFragment extends Fragment {
}
