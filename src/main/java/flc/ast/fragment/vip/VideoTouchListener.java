/*
 * Makes a VideoView play only while it is held down. A press rewinds to 1 ms, starts playback,
 * scales the view up by 10% and vibrates for 50 ms. Release or cancel rewinds, pauses and restores
 * the scale. The listener must be attached to a VideoView, as the cast requires.
 */
package flc.ast.fragment.vip;

import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.blankj.utilcode.util.VibrateUtils;

public final class VideoTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View self, MotionEvent event) {
        VideoView videoView = (VideoView) self;

        int action = event.getAction();
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时播放视频
                videoView.seekTo( 1 );
                videoView.start();

                // 开始放大
                videoView.setScaleX(1.1f);
                videoView.setScaleY(1.1f);

                VibrateUtils.vibrate(50L);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手指抬起时停止播放视频
                videoView.seekTo( 1 );
                videoView.pause();

                // 恢复原始大小
                videoView.setScaleX(1.0f);
                videoView.setScaleY(1.0f);
                break;
        }
        // Returning true for ACTION_DOWN is what makes Android deliver the later ACTION_UP or
        // ACTION_CANCEL here, so a press is always paired with a pause and a scale reset.
        return true; // Return true to consume the touch event
    }
}
