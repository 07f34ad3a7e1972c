/*
 * Media picker screen that reads a SelectConfig from its intent, sets the title for photo or video
 * mode and requests media permission before loading items into a three-column grid. Taps on the
 * grid go through SelectAdapter.toggleSelect, and the horizontal bottom strip is rebuilt from the
 * grid's selection map so it mirrors the picks. Taps on the strip deselect the matching grid row
 * and drop the item from the strip. The picks are returned as an ArrayList under RESULTS with
 * RESULT_OK, at once when maxCount is 1, otherwise when ivFinish is pressed with at least minCount
 * picked.
 */
package flc.ast.albumSelection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import albumselect.DataLoadTask;
import albumselect.PermissionCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import java.util.ArrayList;

import app.util.SelectMode;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectActivity extends BaseAc<ActivitySelectBinding> {

    /**
     * Intent extra key under which callers pass the Serializable SelectConfig read in initData.
     */
    public static final String CONFIG = "config";
    /**
     * Intent extra key for the ArrayList of SelectMediaEntity sent back with RESULT_OK.
     */
    public static final String RESULTS = "return";
    private BottomSelectAdapter mBottomAdapter;
    private SelectAdapter mSelectAdapter;
    private SelectMode mMode;
    private int minCount;
    private int maxCount;
    /**
     * Format string with two int slots, filled as (picked count, maxCount); it is assigned only in
     * PHOTO and VIDEO modes.
     */
    private String mSelectText;

    // Accessors used by the helper classes outside this class
    public static SelectMode getMode(SelectActivity activity) {
        return activity.mMode;
    }

    public static SelectAdapter getSelectAdapter(SelectActivity activity) {
        return activity.mSelectAdapter;
    }

    public static void loadData(SelectActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initData() {
        SelectConfig config = (SelectConfig) getIntent().getSerializableExtra(CONFIG);
        // With no config, the fields keep their defaults and getPermission is never reached, so no
        // media is loaded.
        if (config == null) {
            return;
        }
        mMode = config.getmMode();
        minCount = config.getMinCount();
        maxCount = config.getMaxCount();
        if (mMode == SelectMode.PHOTO) {
            mTitle.setTitleText(getString(R.string.select_photo_title));
            mSelectText = getString(R.string.select_photo_count);
        } else if (mMode == SelectMode.VIDEO) {
            mTitle.setTitleText(getString(R.string.select_video_title));
            mSelectText = getString(R.string.select_video_count);
        }
        // Example: a multi-photo config with maxCount 9 shows the count formatted as (0, 9) before
        // anything is picked.
        mDataBinding.titleText.setText(String.format(mSelectText, 0, maxCount));
        getPermission();

    }

    @Override
    public void initView() {
        mSelectAdapter = new SelectAdapter();
        mDataBinding.recyclerView2.setAdapter(mSelectAdapter);
        mDataBinding.recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The span count of 3 here matches the grid layout manager's column count.
        mDataBinding.recyclerView2.addItemDecoration(new GridSpacingItemDecoration(3));
        mSelectAdapter.setOnItemClickListener(this);

        mBottomAdapter = new BottomSelectAdapter();
        mDataBinding.recyclerView.setAdapter(mBottomAdapter);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.recyclerView.addItemDecoration(new HorizontalSpacingItemDecoration(34, 34, 11));
        mBottomAdapter.setOnItemClickListener(this);
        mDataBinding.backImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivFinish) {
            // The count comes from the grid adapter's selection map, which the bottom strip is
            // rebuilt from.
            int curCount = mSelectAdapter.selectedMap.size();
            if (curCount < minCount) {
                ToastUtils.showShort(getString(R.string.select_at_least, minCount));
                return;
            }

            Intent intent = new Intent();
            // selectedMap is a LinkedHashMap, so the result list keeps the order in which items
            // were picked.
            ArrayList<SelectMediaEntity> select = new ArrayList<>(mSelectAdapter.selectedMap.values());
            intent.putExtra(RESULTS, select);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View v, int position) {
        if (a == mSelectAdapter) {
            // At the cap, a tap on an unpicked cell is ignored, while a tap on a picked one still
            // passes so it can be deselected; e.g. with maxCount 9 and 9 picked, only deselection
            // works.
            if (mSelectAdapter.selectedMap.size() >= maxCount && mSelectAdapter.selectedMap.get(position) == null) {
                return;
            }
            mSelectAdapter.toggleSelect(position);
            ArrayList<SelectMediaEntity> mList = new ArrayList<>(mSelectAdapter.selectedMap.values());
            // The strip is replaced from the map on every grid tap rather than edited, so its
            // order always follows the pick order.
            mBottomAdapter.setList(mList);
            // A single-pick config returns the pick and closes the screen at once; a multi config
            // waits for ivFinish.
            if (maxCount == 1) {
                Intent intent = new Intent();
                ArrayList<SelectMediaEntity> select = new ArrayList<>(mSelectAdapter.selectedMap.values());
                intent.putExtra(RESULTS, select);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            // A tap on the bottom strip: find the same entity's row in the grid so both lists stay
            // in step.
            SelectMediaEntity entity = mBottomAdapter.getItem(position);
            int loc = mSelectAdapter.getItemPosition(entity);

            // The row is toggled only if it is still selected; toggling an unselected row would
            // select it again.
            if (mSelectAdapter.selectedMap.get(loc) != null) {
                mSelectAdapter.toggleSelect(loc);
            }
            mBottomAdapter.remove(entity);
        }
        // The count shown is taken from the bottom strip, which holds the same items as the
        // selection map after either branch.
        String mStrCount = String.format(mSelectText, mBottomAdapter.getValidData().size(), maxCount);
        mDataBinding.titleText.setText(mStrCount);
    }

    private void getPermission() {
        // Rationale text chosen by mode; any mode other than PHOTO or VIDEO falls back to a fixed
        // literal.
        String typeStr = mMode == SelectMode.PHOTO ? getString(R.string.perm_select_photo_tip) :
                (mMode == SelectMode.VIDEO ? getString(R.string.perm_select_video_tip) : "全选");
        // The request goes out with this activity handed to PermissionCallback, which receives the
        // outcome.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(typeStr)
                .callback(new PermissionCallback(this)).request();
    }

    private void getData() {
        // Loading runs through RxUtil with a DataLoadTask that holds this activity.
        RxUtil.create(new DataLoadTask(this));
    }
}
