/*
 * Runs the camera screen. initView wires up the CameraView, the mode strip, the live-photo ring
 * and the horizontal filter list, and every tap comes back through onClickCallback or
 * onItemClickCallback. A shutter tap ends a running recording; otherwise it takes a picture or
 * starts a video, depending on the mode and the live toggle. The camera listener and ticker task
 * reach the timer, the strip offset and the camera options only through the static methods at the
 * end. The per-second ticker must be removed when recording stops or the screen is destroyed.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.Filters;

import app.shared.MultiTaskHandler;
import app.util.AppCallbacks;

import filter.ShotFilter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.albumSelection.SelectConfig;
import flc.ast.albumSelection.SelectContract;
import flc.ast.databinding.ActivityShotBinding;
import flc.ast.dialog.ShowProportionDialog;
import flc.ast.fragment.MyPhotoAlbumFragment;
import flc.ast.fragment.edit.ValueComparator;
import flc.ast.helper.SelectAnimatorListener;
import flc.ast.helper.ShotActivityHolder;
import flc.ast.helper.ShotCameraListener;
import flc.ast.helper.ShotTickerTask;
import flc.ast.utils.RoundOutlineProvider;
import flc.ast.utils.TrialUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拍摄: photo mode takes a picture; video mode, or the live-photo toggle, records a video that
 * ShotCameraListener hands on. Camera filters from FREE_FILTER_COUNT on pass the trial check.
 * The sticker entry hands an album photo to the sticker editor (AppCallbacks 10).
 */
public class ShotActivity extends BaseAc<ActivityShotBinding> {

    /**
     * Positions 0 to 2 of the list (none, grayscale, sepia) apply at once. From position 3 on, a
     * tap goes through TrialUtil.payForTrial instead.
     */
    private static final int FREE_FILTER_COUNT = 3;
    /**
     * FILTERS and FILTER_NAMES are parallel arrays of 11 entries each. initData reads both with
     * the same index, so an entry added to one needs its partner at the same place in the other.
     */
    private static final Filters[] FILTERS = {Filters.NONE, Filters.GRAYSCALE, Filters.SEPIA,
            Filters.CONTRAST, Filters.SATURATION, Filters.HUE, Filters.GAMMA, Filters.INVERT_COLORS,
            Filters.POSTERIZE, Filters.SHARPNESS, Filters.VIGNETTE};
    private static final int[] FILTER_NAMES = {R.string.filter_none, R.string.str_grayscale,
            R.string.str_sepia, R.string.str_contrast, R.string.str_saturation, R.string.str_hue,
            R.string.str_gamma, R.string.str_invert, R.string.str_posterize, R.string.str_sharpen,
            R.string.str_vignette};

    private CameraOptions mCameraOptions;
    /**
     * Posting and removal use this same Handler and Runnable, which is what lets removeCallbacks
     * cancel a pending tick.
     */
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimerRunnable = new ShotTickerTask(this, 0);
    private long mRecordTime;
    /**
     * The strip's translationX in video mode. It stays 0 until set from the laid-out width, and
     * photo mode always slides the strip back to 0.
     */
    private float mIndicatorOffset;
    private ValueAnimator mProgressAnimator;
    private boolean mVideoMode;
    private StkBaseAdapter<ShotFilter> mFilterAdapter;
    /**
     * Set up as a field initializer because a result launcher has to be registered before the
     * activity is started.
     */
    private final ActivityResultLauncher<SelectConfig> mStickerLauncher =
            registerForActivityResult(new SelectContract(), new AppCallbacks(10));

    /**
     * A live-photo camera (tab 1) starts in photo mode with the toggle on, the other (tab 3) in
     * video mode with it off.
     */
    public static void start(Context context, boolean livePhoto) {
        // The flag travels as the "live" extra, which initView reads with false as the default, so
        // an intent without it opens in video mode.
        Intent intent = new Intent(context, ShotActivity.class);
        intent.putExtra("live", livePhoto);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot;
    }

    @Override
    public void initView() {
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new ShotCameraListener(this));
        mDataBinding.previewLayout.setOutlineProvider(new RoundOutlineProvider());
        mDataBinding.previewLayout.setClipToOutline(true);
        boolean livePhoto = getIntent().getBooleanExtra("live", false);
        mDataBinding.ivLivePhoto.setSelected(livePhoto);
        mDataBinding.tvModePhoto.setSelected(livePhoto);
        // The offset needs the laid-out width; video mode then moves the strip to it.
        mDataBinding.modeContainer.post(new ShotTickerTask(this, 1));
        // Both posts go to the same view's queue and run in order, so the offset is stored before
        // switchMode(true) reads it. Swapping them would let the slide read the offset before it
        // is set.
        if (!livePhoto) {
            mDataBinding.modeContainer.post(() -> switchMode(true));
        }
        // The live-photo ring fills over the 3 s that ShotTickerTask records.
        mProgressAnimator = ValueAnimator.ofInt(0, 100).setDuration(3000);
        // The value runs from 0 to 100 over 3000 ms and is copied straight into the ring, so the
        // ring is half full at 1.5 s.
        mProgressAnimator.addUpdateListener(a -> mDataBinding.pbRecord.setProgress((int) a.getAnimatedValue()));

        mFilterAdapter = new StkBaseAdapter<>(1, R.layout.item_shot_filter);
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(this);

        mDataBinding.previewImage.setOnClickListener(this);
        mDataBinding.tvFlash.setOnClickListener(this);
        mDataBinding.ivLivePhoto.setOnClickListener(this);
        mDataBinding.tvModePhoto.setOnClickListener(this);
        mDataBinding.tvModeTip.setOnClickListener(this);
        mDataBinding.ivAlbum.setOnClickListener(this);
        mDataBinding.ivShot.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.tvSticker.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<ShotFilter> filters = new ArrayList<>();
        for (int i = 0; i < FILTERS.length; i++) {
            filters.add(new ShotFilter(getString(FILTER_NAMES[i]), FILTERS[i].newInstance()));
        }
        mFilterAdapter.setList(filters);
    }

    @Override
    public void onClickCallback(View v) {
        // The base class sees the tap first. After that at most one branch matches v, and a view
        // not listed here does nothing.
        super.onClickCallback(v);
        if (v == mDataBinding.previewImage) {
            new XPopup.Builder(mContext).atView(v).asCustom(new ShowProportionDialog(mContext, new ShotActivityHolder(this))).show();
        } else if (v == mDataBinding.tvFlash) {
            switchFlash();
        } else if (v == mDataBinding.ivLivePhoto) {
            // The toggle only flips its selected state; shoot reads that state on the next shutter
            // tap.
            v.setSelected(!v.isSelected());
        } else if (v == mDataBinding.tvModePhoto || v == mDataBinding.tvModeTip) {
            // The two labels share one branch: tvModeTip picks video mode and tvModePhoto picks
            // photo mode.
            switchMode(v == mDataBinding.tvModeTip);
        } else if (v == mDataBinding.ivAlbum) {
            BaseWithFragmentActivity.startActivity(getString(R.string.my_album_title), MyPhotoAlbumFragment.class);
        } else if (v == mDataBinding.ivShot) {
            shoot();
        } else if (v == mDataBinding.ivFilter) {
            // The button's selected state drives the list: selected shows it, unselected removes
            // it from the layout.
            v.setSelected(!v.isSelected());
            mDataBinding.rvFilter.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
        } else if (v == mDataBinding.tvSticker) {
            mStickerLauncher.launch(SelectConfig.getPhotoSelConfig());
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ShotFilter shotFilter = mFilterAdapter.getItem(position);
        // The position picks the route. Tapping position 2 applies sepia at once, while position 3
        // (contrast) goes to the trial flow with the tapped filter in a MultiTaskHandler.
        if (position < FREE_FILTER_COUNT) {
            mDataBinding.cameraView.setFilter(shotFilter.filter);
        } else {
            TrialUtil.payForTrial(this, R.string.shot_filter_vip_tip, new MultiTaskHandler(9, this, shotFilter));
        }
    }

    private void shoot() {
        // Checked first, so a tap during recording ends it whatever the mode or toggle.
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else if (!mVideoMode && !mDataBinding.ivLivePhoto.isSelected()) {
            mDataBinding.cameraView.takePictureSnapshot();
        } else {
            // Each recording goes to a new cache file named after the current time in
            // milliseconds.
            mDataBinding.cameraView.takeVideoSnapshot(new File(getCacheDir(), System.currentTimeMillis() + ".mp4"));
        }
    }

    /**
     * The strip slides to the chosen mode's place; its label is marked when the slide ends.
     */
    private void switchMode(boolean videoMode) {
        // The mode changes at once, but both labels stay cleared until the slide's listener marks
        // the new one.
        mVideoMode = videoMode;
        TextView mode = videoMode ? mDataBinding.tvModeTip : mDataBinding.tvModePhoto;
        mDataBinding.tvModePhoto.setSelected(false);
        mDataBinding.tvModeTip.setSelected(false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDataBinding.modeContainer, View.TRANSLATION_X, videoMode ? mIndicatorOffset : 0);
        animator.addListener(new SelectAnimatorListener(mode, videoMode ? 1 : 0));
        animator.start();
    }

    /**
     * Steps to the next flash mode the open camera supports, in Flash's declaration order.
     */
    private void switchFlash() {
        // The options stay null until the camera reports them through setCameraOptions, so taps
        // before then do nothing.
        if (mCameraOptions == null || mCameraOptions.getSupportedFlash().isEmpty()) {
            return;
        }
        List<Flash> flashes = new ArrayList<>(mCameraOptions.getSupportedFlash());
        Collections.sort(flashes, new ValueComparator(1));
        // The current flash's index plus one wraps around the list. With three supported modes and
        // the current one at index 2, the next is index 0. A current mode missing from the list
        // gives index -1, which steps to index 0.
        Flash flash = flashes.get((flashes.indexOf(mDataBinding.cameraView.getFlash()) + 1) % flashes.size());
        mDataBinding.cameraView.setFlash(flash);
        mDataBinding.tvFlash.setText(flash.name());
    }

    @Override
    protected void onDestroy() {
        // Without this removal, a pending tick would still run after the screen is gone.
        mTimerHandler.removeCallbacks(mTimerRunnable);
        super.onDestroy();
    }

    /**
     * Static accessors for ShotCameraListener, ShotTickerTask and ShowProportionDialog.
     */
    public static void setCameraOptions(ShotActivity activity, CameraOptions options) {
        activity.mCameraOptions = options;
    }

    public static void startRecordTimer(ShotActivity activity) {
        // The time is reset before the first tick, which runs 1000 ms later on mTimerHandler.
        activity.mRecordTime = 0;
        activity.mDataBinding.tvRecordTime.setText("00:00");
        activity.mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
        activity.mDataBinding.ivShot.setSelected(true);
        activity.mTimerHandler.postDelayed(activity.mTimerRunnable, 1000);
        // The ring fills only for live-photo recordings.
        if (activity.mDataBinding.ivLivePhoto.isSelected()) {
            activity.mProgressAnimator.start();
        }
    }

    public static void stopRecordTimer(ShotActivity activity) {
        // Removing the ticker stops the elapsed time from advancing. INVISIBLE keeps the label's
        // space, so the layout does not shift.
        activity.mTimerHandler.removeCallbacks(activity.mTimerRunnable);
        activity.mDataBinding.tvRecordTime.setVisibility(View.INVISIBLE);
        activity.mDataBinding.ivShot.setSelected(false);
    }

    public static ValueAnimator getProgressAnimator(ShotActivity activity) {
        return activity.mProgressAnimator;
    }

    public static long getRecordTime(ShotActivity activity) {
        return activity.mRecordTime;
    }

    public static void setRecordTime(ShotActivity activity, long time) {
        activity.mRecordTime = time;
    }

    public static Handler getTimerHandler(ShotActivity activity) {
        return activity.mTimerHandler;
    }

    public static Runnable getTimerRunnable(ShotActivity activity) {
        return activity.mTimerRunnable;
    }

    public static float getIndicatorOffset(ShotActivity activity) {
        return activity.mIndicatorOffset;
    }

    public static void setIndicatorOffset(ShotActivity activity, float offset) {
        activity.mIndicatorOffset = offset;
    }
}
