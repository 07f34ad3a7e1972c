package player;

import android.media.MediaPlayer;

import flc.ast.fragment.edit.GifFragment;

/**
 * Kind 1: gives the GIF editor the size of the video, which the GIF is made at.
 */
public final class GifPreparedListener implements MediaPlayer.OnPreparedListener {
    public final GifFragment fragment;

    public GifPreparedListener(GifFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        GifFragment.setVideoWidth(fragment, mp.getVideoWidth());
        GifFragment.setVideoHeight(fragment, mp.getVideoHeight());
    }
}
