/*
 * A Runnable with two jobs chosen by mode. Mode 0 is the recording clock: it adds one second to
 * the activity's record time, shows it as mm:ss and reposts the activity's timer runnable after
 * 1000 ms. It also stops a live-photo recording once three seconds are reached. Any other mode
 * computes the mode indicator's offset from the tip label's layout and stores it on the activity.
 */
package flc.ast.helper;

import android.widget.TextView;

import com.blankj.utilcode.util.O_2;
import com.blankj.utilcode.util.SizeUtils;

import flc.ast.activity.ShotActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public final class ShotTickerTask implements Runnable {
    public final int mode;
    public final ShotActivity activity;

    public ShotTickerTask(ShotActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ShotActivity activity = this.activity;
                // The time grows by 1000 ms on each run, so the first value shown after one tick
                // is 00:01.
                ShotActivity.setRecordTime(activity, ShotActivity.getRecordTime(activity) + 1000);
                TextView timeView = activity.mDataBinding.tvRecordTime;
                long time = ShotActivity.getRecordTime(activity);
                // Cached per-thread formats, keyed by pattern
                Map map = (Map) O_2.a.get();
                DateFormat format = (SimpleDateFormat) map.get("mm:ss");
                if (format == null) {
                    format = new SimpleDateFormat("mm:ss");
                    // The time is a duration, read in UTC: a local zone would add its offset.
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    map.put("mm:ss", format);
                }
                // For 65000 ms the UTC formatter yields 01:05. Because mm wraps at 60, 3600000 ms
                // shows 00:00.
                timeView.setText(format.format(new Date(time)));
                // The next tick is posted before the live-photo check, so stopping the video here
                // does not unpost it. The timer is stopped through ShotActivity.stopRecordTimer,
                // which ShotCameraListener calls when recording ends.
                ShotActivity.getTimerHandler(activity).postDelayed(ShotActivity.getTimerRunnable(activity), 1000);
                // With live photo on, this fires on the third tick (3000 ms), which caps
                // motion-photo clips at about three seconds.
                if (activity.mDataBinding.ivLivePhoto.isSelected() && ShotActivity.getRecordTime(activity) >= 3000L) {
                    activity.mDataBinding.cameraView.stopVideo();
                }
                break;
            }
            default: {
                ShotActivity activity = this.activity;
                float paddingEnd = activity.mDataBinding.tvModeTip.getPaddingEnd();
                float measureText = activity.mDataBinding.tvModeTip.getPaint().measureText(activity.mDataBinding.tvModeTip.getText().toString());
                // The stored offset ends up as 10 minus (container width less SizeUtils.dp2px of the end
                // padding less half the tip text's width).
                ShotActivity.setIndicatorOffset(activity, activity.mDataBinding.modeContainer.getWidth() - SizeUtils.dp2px(paddingEnd) - (measureText / 2.0f));
                // Example: a 720 px container, dp2px giving 40 and a 100 px text give 720 − 40 −
                // 50 = 630 first, and then −630 + 10 = −620 is stored.
                ShotActivity.setIndicatorOffset(activity, -ShotActivity.getIndicatorOffset(activity) + 10);
                break;
            }
        }
    }
}
