// Stand-in for the video editor library (com.valtaza.ve): the extract-audio panel (not served here).
package com.valtaza.ve.audio;

import androidx.fragment.app.Fragment;

import stark.common.basic.media.audio.AudioFormat;

public abstract class ExtractAudioOperationFragment extends Fragment {
    public AudioFormatAdapter mFormatAdapter;
    public AudioFormat mSelAudioFormat;

    public abstract void updateSelFormatView(AudioFormat format);
}
