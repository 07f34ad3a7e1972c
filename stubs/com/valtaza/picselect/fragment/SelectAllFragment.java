// Stand-in for the picture selector library (com.valtaza.picselect): the all media tab (not served here).
package com.valtaza.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectAllFragment extends Fragment {
}
