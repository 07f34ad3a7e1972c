/*
 * A video-to-GIF home page offers three actions, recording a video, picking one from the album or
 * opening the full GIF record page. It embeds a GifRecordFragment grid of past results. The album
 * picker is a launcher registered when the fragment is constructed, and AppCallbacks(13) receives
 * its results.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;


import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.albumSelection.SelectConfig;
import flc.ast.albumSelection.SelectContract;
import flc.ast.databinding.FragmentVideoToGifBinding;
import flc.ast.fragment.edit.GifRecordFragment;

import listener.ShotPermissionCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import app.util.AppCallbacks;
import com.blankj.utilcode.util.FragmentUtils;

public class VideoToGifFragment extends BaseNoModelFragment<FragmentVideoToGifBinding> {

    /**
     * A field initializer runs during construction, before the fragment is created, which is the
     * latest point where the Activity Result API allows registerForActivityResult.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new AppCallbacks(13));

    @Override
    public int onCreate() {
        return R.layout.fragment_video_to_gif;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.imageView.setOnClickListener(this);
        mDataBinding.textView1.setOnClickListener(this);
        mDataBinding.textView2.setOnClickListener(this);
        // The record grid is embedded in the page's fragment container, while textView2 opens the
        // same fragment as a full page.
        FragmentUtils.add(getChildFragmentManager(), new GifRecordFragment(), mDataBinding.fragmentContainer.getId());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view == mDataBinding.imageView) {
            shotVideo();
        }
        if (view == mDataBinding.textView1) {
            // Opens the picker with the video selection config; the chosen result goes to the
            // callback given to the launcher.
            mLauncher.launch(SelectConfig.getVideoSelConfig());
        }
        if (view == mDataBinding.textView2) {
            BaseWithFragmentActivity.startActivity(getString(R.string.gif_record_title), GifRecordFragment.class);
        }
    }

    private void shotVideo() {
        // Recording needs the camera and microphone permissions; ShotPermissionCallback takes over
        // after the request.
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.permission_request_tip)).callback(new ShotPermissionCallback(this)).request();
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
