/*
 * A video-to-GIF editor plays the video named by the "path" argument, which goTo puts in. The user
 * picks a frame interval of 5, 10 or 15 and a speed on a seek bar. The title's end button checks
 * that an interval is chosen, then requests the media permission; GifAccessCallback then runs
 * production. Production pauses playback, scales large frames down and passes path, interval, size
 * and speed to EpEditor.video2Gif, which writes to a new GIF path. The static accessors give
 * listener classes in other packages access to the private size, speed, handler and update task.
 */
package flc.ast.fragment.edit;

import editor.GifProcessCallback;

import holder.GifConverterHolder;

import convert.GifConverter;

import VideoHandle.EpEditor;

import player.GifCompletionListener;
import player.GifPreparedListener;
import seekbar.GifSeekListener;

import app.task.BulkTaskRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.usersysui.lib.base.TaskCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.databinding.FragmentEditVideoGifBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class GifFragment extends BaseNoModelFragment<FragmentEditVideoGifBinding> {
    private String mEditVideoPath;
    /**
     * Static and shared across instances; onDestroy sets it back to false.
     */
    public static boolean isFilter = false;
    private Handler mHandler;
    /**
     * Filled in from outside through setVideoWidth and setVideoHeight; production may halve them.
     */
    private int mVideoWidth, mVideoHeight;

    /**
     * Stays 0 until an interval option is tapped, and 0 blocks export.
     */
    private int mInterval;
    private float mSpeed = 1;
    private TextView mTitleEnd;
    /**
     * Posted in onResume and removed in onStop, so it runs only between those two calls.
     */
    private final Runnable mTaskUpdateTime = new BulkTaskRunnable(this, 13);

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_video_gif;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // Without arguments the view is left unset up, and mHandler stays null.
            return;
        }
        // The no-argument Handler uses the looper of the thread calling initView.
        mHandler = new Handler();
        this.mDataBinding.playButton.setOnClickListener(this);
        mEditVideoPath = arguments.getString("path");
        setPlayer();
        this.mDataBinding.intervalOption1.setOnClickListener(this);
        this.mDataBinding.intervalOption2.setOnClickListener(this);
        this.mDataBinding.intervalOption3.setOnClickListener(this);
        this.mDataBinding.speedSeekBar.setMax(5);
        // This only highlights an option; mInterval changes only when an option is clicked.
        this.mDataBinding.intervalGroup.getChildAt(2).setSelected(true);
        this.mDataBinding.speedSeekBar.setProgress(2);
        this.mDataBinding.speedSeekBar.setOnSeekBarChangeListener(new GifSeekListener(this, 1));
        if (this.mActivity instanceof BaseAc) {
            mTitleEnd = ((BaseAc) this.mActivity).mTitle.getEnd();
            mTitleEnd.setOnClickListener(this);
            mTitleEnd.setText(R.string.complete_editing);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view == mTitleEnd) {
            // Export is refused until an interval has been chosen.
            if (mInterval == 0) {
                ToastUtils.showShort(R.string.choose_interval_first);
                return;
            }
            if (FastClickUtil.isFastClick() || !isAdded()) {
                return;
            }
            // GifAccessCallback, not this method, decides between export and the trial flow.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.perm_save_album_tip)).callback(new GifAccessCallback(this)).request();
        } else if (view == this.mDataBinding.playButton) {
            // The play button toggles, pausing if the video is playing and otherwise resuming
            // without seeking.
            if (this.mDataBinding.videoView.isPlaying()) {
                pause();
                return;
            }
            this.mDataBinding.videoView.start();
            this.mDataBinding.playButton.setSelected(true);
        } else {
            // Only the three interval options can reach this branch, because they are the only
            // other views registered with this listener.
            int id = view.getId();
            if (id == R.id.intervalOption1) {
                mInterval = 5;
            } else if (id == R.id.intervalOption2) {
                mInterval = 10;
            } else if (id == R.id.intervalOption3) {
                mInterval = 15;
            }
            // Formats the chosen interval, such as 10, into the interval label.
            this.mDataBinding.intervalText.setText(getString(R.string.interval, mInterval));
            this.mDataBinding.intervalOption1.setSelected(false);
            this.mDataBinding.intervalOption2.setSelected(false);
            this.mDataBinding.intervalOption3.setSelected(false);
            view.setSelected(true);
        }
    }

    private void setPlayer() {
        this.mDataBinding.videoView.setVideoPath(mEditVideoPath);
        this.mDataBinding.videoView.setOnCompletionListener(new GifCompletionListener(this, 1));
        this.mDataBinding.videoView.setOnPreparedListener(new GifPreparedListener(this, 1));
        // start() sets the same path again, then seeks and plays.
        start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFilter = false;
        mHandler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        start();
        // onResume calls start(), which restarts playback from the start and reloads the duration.
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        pause();
        // Removing the task stops time updates while the page is not visible.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    public void pause() {
        this.mDataBinding.videoView.pause();
        this.mDataBinding.playButton.setSelected(false);
    }

    public void start() {
        start(mEditVideoPath);
    }

    private void production() {
        // The first progress text is the prefix, then "0", then the suffix.
        showDialog(getString(R.string.gif_progress_prefix) + "0" + getString(R.string.gif_progress_suffix));
        // For example, 1920 × 1080 = 2073600 is over the limit and becomes 960 × 540 = 518400.
        // That equals the limit, so a later export leaves it unchanged.
        if (mVideoWidth * mVideoHeight > 518400) { //720 * 720
            mVideoWidth /= 2;
            mVideoHeight /= 2;
        }
        pause();
        GifConverter gifConverter = GifConverterHolder.converter;
        TaskCallback callback = new TaskCallback(this, 8);
        // The same output path goes to both video2Gif and GifProcessCallback, so the callback
        // knows which file was written.
        String outPath = WorkPathUtil.generateGifFilePath();
        EpEditor.video2Gif(mEditVideoPath, outPath, mInterval, mVideoWidth, mVideoHeight, mSpeed, new GifProcessCallback(2, gifConverter, callback, outPath));
    }

    public void start(String path) {
        long duration = MediaUtil.getDuration(path);
        this.mDataBinding.durationText.setText("/" + TimeUtil.getMmss(duration));
        this.mDataBinding.videoView.setVideoPath(path);
        // Seeking to 1 shows an early frame before playback starts.
        this.mDataBinding.videoView.seekTo(1);
        this.mDataBinding.videoView.start();
        this.mDataBinding.playButton.setSelected(true);
        // The cast applies before the division, so a duration of 95000 gives a maximum of 95.
        this.mDataBinding.timeSeekBar.setMax((int) MediaUtil.getDuration(path) / 1000);
    }

    public static void goTo(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        BaseWithFragmentActivity.startActivity(StringUtils.getString(R.string.video_to_gif_string), GifFragment.class, bundle);
    }

    public static void runProduction(GifFragment fragment) {
        fragment.production();
    }

    public static void setVideoWidth(GifFragment fragment, int width) {
        fragment.mVideoWidth = width;
    }

    public static void setVideoHeight(GifFragment fragment, int height) {
        fragment.mVideoHeight = height;
    }

    public static void setSpeed(GifFragment fragment, float speed) {
        fragment.mSpeed = speed;
    }

    public static Runnable getTaskUpdateTime(GifFragment fragment) {
        return fragment.mTaskUpdateTime;
    }

    public static Handler getHandler(GifFragment fragment) {
        return fragment.mHandler;
    }
}
