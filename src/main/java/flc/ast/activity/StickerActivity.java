/*
 * Sticker editor for a bitmap handed over through the static sBitmap, which start sets before
 * launching. Bottom tabs choose one of six asset folders shown in a four-column StickerAdapter
 * grid inside a bottom sheet that can be collapsed. initView shows a loading dialog while
 * StickerLoadCallback preloads in the background. The end action shows a processing dialog and
 * runs StickerRenderCallback. Helpers reach the asset loader and the result bitmap mRetBitmap
 * through static accessors.
 */
package flc.ast.activity;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.i_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valtaza.imgedit.adapter.StickerAdapter;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.usersysui.lib.base.SharedCallback;

import flc.ast.helper.StickerLoadCallback;
import flc.ast.helper.StickerRenderCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityStickerBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import java.io.IOException;
import java.io.InputStream;

import stark.common.basic.utils.RxUtil;

/**
 * 贴纸
 */
public class StickerActivity extends BaseAc<ActivityStickerBinding> {

    /**
     * Tab index i loads folder type(i+1); for example tab 2 loads stickers/type3.
     */
    private static final String STICKER_FOLDER1 = "stickers/type1";
    private static final String STICKER_FOLDER2 = "stickers/type2";
    private static final String STICKER_FOLDER3 = "stickers/type3";
    private static final String STICKER_FOLDER4 = "stickers/type4";
    private static final String STICKER_FOLDER5 = "stickers/type5";
    private static final String STICKER_FOLDER6 = "stickers/type6";

    private StickerAdapter mStickerAdapter;

    /**
     * Starts at 0 to match STICKER_FOLDER1, which initView loads; switchTab ignores a repeated
     * index.
     */
    private int mCurTab = 0;

    private BottomSheetBehavior<LinearLayout> mBehavior;

    /**
     * Static handoff: start stores the source bitmap before launch, and getSBitmap returns it.
     */
    private static Bitmap sBitmap;
    private Bitmap mRetBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_sticker;
    }

    @Override
    public void initView() {
        // Every child of layoutBottom gets this listener, but only TextView children switch tabs
        // in onClickCallback.
        for (int i = 0; i < mDataBinding.layoutBottom.getChildCount(); i++) {
            mDataBinding.layoutBottom.getChildAt(i).setOnClickListener(this);
        }
        // Marks the first tab's view as selected to match the initial tab 0.
        mDataBinding.ivFun1.setSelected(true);
        mDataBinding.rvSticker.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Spacing is set for the same four columns as the grid.
        mDataBinding.rvSticker.addItemDecoration(new GridSpacingItemDecoration(4));
        mStickerAdapter = new StickerAdapter(mContext);
        mStickerAdapter.listener = new SharedCallback(this, 6);
        mStickerAdapter.loadFolder(STICKER_FOLDER1);
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);

        showDialog(getString(R.string.sticker_loading));
        //异步加载一些sticker图片,以便后面切换tab时流畅
        RxUtil.create(new StickerLoadCallback(this));
        // The sheet starts expanded; ivHide at rotation 0 means expanded and 180 means collapsed.
        mBehavior = BottomSheetBehavior.from(mDataBinding.clStickers);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void switchTab(int idx) {
        // An index outside 0 to 5 still updates mCurTab but loads no folder.
        if (mCurTab == idx) return;
        mCurTab = idx;
        if (idx == 0) {
            mStickerAdapter.loadFolder(STICKER_FOLDER1);
        } else if (idx == 1) {
            mStickerAdapter.loadFolder(STICKER_FOLDER2);
        } else if (idx == 2) {
            mStickerAdapter.loadFolder(STICKER_FOLDER3);
        } else if (idx == 3) {
            mStickerAdapter.loadFolder(STICKER_FOLDER4);
        } else if (idx == 4) {
            mStickerAdapter.loadFolder(STICKER_FOLDER5);
        } else if (idx == 5) {
            mStickerAdapter.loadFolder(STICKER_FOLDER6);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v instanceof TextView) {
            // Child index minus one, so the child at index 1 picks tab 0; for example, the child
            // at index 3 gives tab 2, which is stickers/type3.
            switchTab(mDataBinding.layoutBottom.indexOfChild(v) - 1);
            for (int i = 0; i < mDataBinding.layoutBottom.getChildCount(); i++) {
                mDataBinding.layoutBottom.getChildAt(i).setSelected(false);
            }
            v.setSelected(true);
            // Choosing a tab reopens a collapsed panel and resets the arrow to match.
            if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mDataBinding.ivHide.setRotation(0);
            }
        }

        // These checks are independent ifs. ivDel removes all placed stickers and redraws the
        // view.
        if (v == mDataBinding.ivDel) {
            StickerView stickerView = mDataBinding.stickerView;
            stickerView.stickerItems.clear();
            stickerView.invalidate();
        }

        if (v == mDataBinding.ivHide) {
            // ivHide toggles the sheet and flips the arrow to match the new state.
            if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mDataBinding.ivHide.setRotation(180);
            } else {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mDataBinding.ivHide.setRotation(0);
            }
        }
    }

    @Override
    public void onClickEnd() {
        applyStickers();
    }

    public void applyStickers() {
        // The dialog appears before the background render starts.
        showDialog(getString(R.string.sticker_processing));
        RxUtil.create(new StickerRenderCallback(this));
    }

    public static void start(Bitmap bitmap) {
        // Must be set before the activity starts, since the screen reads its source image from
        // this field.
        sBitmap = bitmap;
        ContextWrapper context = null;
        if (AppUtils.isAppForeground()) {
            context = ActivityUtils.getTopActivity();
            if (context == null) {
                context = Utils.getApp();
            }
        } else {
            context = Utils.getApp();
        }
        i_2.U(context, context.getPackageName(), StickerActivity.class.getName());
    }

    public static Bitmap getSBitmap() {
        return sBitmap;
    }


    /**
     * Static bridge that lets helpers decode asset files through this activity's resources.
     */
    public static Bitmap loadAssetBitmap(StickerActivity stickerActivity, String file) {
        return stickerActivity.getImageFromAssetsFile(file);
    }

    /**
     * Returns null when the asset cannot be opened; BitmapFactory also yields null for data it
     * cannot decode.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Accessors for the rendered result, stored per instance unlike the static source bitmap.
     */
    public static Bitmap getRetBitmap(StickerActivity stickerActivity) {
        return  stickerActivity.mRetBitmap;
    }

    public static void setRetBitmap(StickerActivity stickerActivity, Bitmap retBitmap) {
          stickerActivity.mRetBitmap =retBitmap;
    }
}
