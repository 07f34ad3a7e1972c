/*
 * A page offers a search field, a camera entry, a collections entry and a VIP entry, and hosts a
 * VipFragment below them. Text edits go to a TextChangeWatcher that shares the activity-scoped
 * VipViewModel. The editor action and the search button both lead to search. Each click is sent
 * through onClickCallback to its action.
 */
package flc.ast.fragment;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.databinding.FragmentMovingCameraBinding;
import flc.ast.fragment.vip.CollectionFragment;
import flc.ast.fragment.vip.VipFragment;
import flc.ast.fragment.vip.VipViewModel;
import flc.ast.utils.TrialUtil;

import listener.MovingCameraPermissionCallback;
import listener.SearchActionListener;
import watcher.TextChangeWatcher;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class MovingCameraFragment extends BaseNoModelFragment<FragmentMovingCameraBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_moving_camera;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.statView);
        // The model is scoped to the host activity, so every fragment of that activity that asks
        // for VipViewModel gets this same instance.
        VipViewModel vipViewModel = new ViewModelProvider(requireActivity()).get(VipViewModel.class);
        mDataBinding.searchEdit.addTextChangedListener(new TextChangeWatcher(vipViewModel, 0));
        mDataBinding.searchEdit.setOnEditorActionListener(new SearchActionListener(this));
        FragmentUtils.add(getChildFragmentManager(), new VipFragment(), mDataBinding.fragmentContainer.getId());
        mDataBinding.cameraView.setOnClickListener(this);
        mDataBinding.collectionView.setOnClickListener(this);
        mDataBinding.searchButton.setOnClickListener(this);
        mDataBinding.vipView.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view == mDataBinding.collectionView) {
            BaseWithFragmentActivity.startActivity(getString(R.string.movie_title_string_collect), CollectionFragment.class);
        }
        if (view == mDataBinding.cameraView) {
            // The camera entry needs both the camera and microphone permissions;
            // MovingCameraPermissionCallback decides what happens after the request.
            StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.permission_request_tip)).callback(new MovingCameraPermissionCallback(this)).request();
        }
        if (view == mDataBinding.searchButton) {
            search();
        }
        if (view == mDataBinding.vipView) {
            // The VIP entry hands off to TrialUtil with the host activity.
            TrialUtil.jumpToVipOrLogin(requireActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // Clears the query when the page is hidden, so an old search is gone when the user
            // comes back.
            mDataBinding.searchEdit.setText("");
        }
    }

    /**
     * With an empty query, the field's hint is shown in a toast and the method stops. Otherwise it
     * only hides the soft keyboard.
     */
    private void search() {
        String q = mDataBinding.searchEdit.getText().toString();
        if (TextUtils.isEmpty(q)) {
            ToastUtils.showShort(mDataBinding.searchEdit.getHint().toString());
            return;
        }
        EditText editText = mDataBinding.searchEdit;
        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case the keyboard is simply left open.
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    /**
     * Lets code outside this class run the private search, for example code holding a reference to
     * this fragment.
     */
    public static void runSearch(MovingCameraFragment fragment) {
        fragment.search();
    }
}
