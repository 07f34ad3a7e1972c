package player;

import android.media.MediaPlayer;

import flc.ast.fragment.edit.GifFragment;

/**
 * Kind 1: at the end of the GIF editor's preview, shows the play button as stopped.
 */
public final class GifCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GifFragment fragment;

    public GifCompletionListener(GifFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.pause();
    }
}
