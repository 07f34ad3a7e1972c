// Stand-in for the video editor library (com.valtaza.ve): the video filter panel (not served here).
package com.valtaza.ve.filter;

import androidx.fragment.app.Fragment;

import filter.FilterItem;

public class FilterOperationFragment extends Fragment {
    public FilterItem mSelFilterItem;
}
