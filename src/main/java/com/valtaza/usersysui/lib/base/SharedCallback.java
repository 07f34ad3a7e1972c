package com.valtaza.usersysui.lib.base;

import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultCallback;

import com.valtaza.imgedit.adapter.StickerAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.FilterProductionActivity;
import flc.ast.activity.StickerActivity;
import flc.ast.bean.VipBean;
import flc.ast.helper.FilterLoadCallback;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Callbacks of two screens, told apart by kind: 5 is FilterProductionActivity's "pick another
 * photo" result, 6 is a sticker tapped in StickerActivity.
 */
public class SharedCallback implements ActivityResultCallback<List<SelectMediaEntity>>, StickerAdapter.Listener {
    private final Object owner;
    private final int kind;

    public SharedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 5: loads the screen again with the first picked photo in place of the bean's. Nothing
     * picked changes nothing.
     */
    @Override
    public void onActivityResult(List<SelectMediaEntity> result) {
        if (kind != 5 || result == null || result.isEmpty()) return;
        FilterProductionActivity activity = (FilterProductionActivity) owner;
        VipBean bean = (VipBean) activity.getIntent().getSerializableExtra("data");
        bean.thumb_url = result.get(0).getPath();
        RxUtil.create(new FilterLoadCallback(activity, bean));
    }

    /** Kind 6: puts the sticker asset at path on the picture. */
    @Override
    public void onSticker(String path) {
        if (kind != 6) return;
        StickerActivity activity = (StickerActivity) owner;
        Bitmap bitmap = StickerActivity.loadAssetBitmap(activity, path);
        if (bitmap != null) activity.mDataBinding.stickerView.addBitImage(bitmap);
    }
}
