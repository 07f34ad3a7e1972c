/*
 * Resizes a VideoView once its video is prepared so the view keeps the video's aspect ratio while
 * covering its current size, enlarging whichever side would fall short. Example: a 1080x1920 view
 * (ratio 0.5625) with a 1920x1080 video (ratio 1.78) takes the else branch, so width becomes
 * 1920*1.78, about 3413.
 */
package flc.ast.fragment.vip;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class AspectRatioPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoView videoView;

    public AspectRatioPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer self) {
        int videoWidth = self.getVideoWidth();
        int videoHeight = self.getVideoHeight();
        VideoView self2 = videoView;
        int viewWidth = self2.getWidth();
        int viewHeight = self2.getHeight();
        float videoAspectRatio = (float) videoWidth / videoHeight;
        float screenAspectRatio = (float) viewWidth / viewHeight;
        if (screenAspectRatio > videoAspectRatio) {
            self2.getLayoutParams().height = (int) (viewWidth / videoAspectRatio);
        } else {
            self2.getLayoutParams().width = (int) (viewHeight * videoAspectRatio);
        }
        // The layout params are changed in place, so a new layout pass is requested to apply them.
        self2.requestLayout();
    }
}
