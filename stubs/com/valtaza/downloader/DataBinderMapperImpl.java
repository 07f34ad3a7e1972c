// Stand-in for the data binding mapper of the com.valtaza.downloader library (not available here); this app binds none of its layouts.
package com.valtaza.downloader;

/** Maps no layouts and no variable ids. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
