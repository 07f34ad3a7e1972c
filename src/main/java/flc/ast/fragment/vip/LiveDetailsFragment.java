/*
 * Shows the video embedded in a motion photo, whose file path arrives in the "path" argument that
 * start puts in the bundle. initView extracts the video, positions it at its start, and installs
 * the aspect-ratio listener and the press-to-play touch listener. The touch listener is removed in
 * onStop and added again in onStart.
 */
package flc.ast.fragment.vip;

import android.os.Bundle;
import android.view.View;

import app.motionphoto.MotionPhotoUtils;

import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.databinding.FragmentLiveDetailsBinding;

import java.io.File;
import java.io.IOException;

import stark.common.basic.base.BaseNoModelFragment;

public class LiveDetailsFragment extends BaseNoModelFragment<FragmentLiveDetailsBinding> {

    /**
     * A single instance is kept so onStart can attach the same object again.
     */
    private View.OnTouchListener onTouchListener = new VideoTouchListener();

    @Override
    public int onCreate() {
        return R.layout.fragment_live_details;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // With no arguments, or a null or empty path, the player stays empty and no listeners are
        // set here.
        if (arguments == null) {
            return;
        }
        String _path = arguments.getString("path");
        if (_path == null || _path.isEmpty()) {
            return;
        }

        try {
            // An extraction failure ends the screen rather than showing an empty player.
            File videoFile = MotionPhotoUtils.extractVideo(new File(_path));
            mDataBinding.videoView.setVideoPath(videoFile.getPath());
            // Positions playback at 1 ms, the same spot the touch listener seeks to on press and
            // release.
            mDataBinding.videoView.seekTo( 1 );
        } catch (IOException e) {
            mActivity.finish();
            return;
        }

        mDataBinding.videoView.setOnPreparedListener(new AspectRatioPreparedListener(mDataBinding.videoView));
        mDataBinding.videoView.setOnTouchListener(onTouchListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Touch handling detached in onStop comes back when the screen is shown again.
        mDataBinding.videoView.setOnTouchListener(onTouchListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.videoView.setOnTouchListener(null);
    }

    /**
     * Opens this fragment in a host activity with an empty title, passing path under the key that
     * initView reads.
     */
    public static void start(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        BaseWithFragmentActivity.startActivity("", LiveDetailsFragment.class, bundle);
    }
}
