// Stand-in for the video editor library (com.valtaza.ve): the format-convert panel (not served here).
package com.valtaza.ve.format;

import androidx.fragment.app.Fragment;

import stark.common.basic.media.video.VideoFormat;

public abstract class FmtConvertOperationFragment extends Fragment {
    public VideoFormatAdapter mFormatAdapter;
    public VideoFormat mSelVideoFormat;

    public abstract void updateSelFormatView(VideoFormat format);
}
