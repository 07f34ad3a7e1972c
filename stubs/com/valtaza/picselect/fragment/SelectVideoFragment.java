// Stand-in for the picture selector library (com.valtaza.picselect): the videos tab (not served here).
package com.valtaza.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectVideoFragment extends Fragment {
}
