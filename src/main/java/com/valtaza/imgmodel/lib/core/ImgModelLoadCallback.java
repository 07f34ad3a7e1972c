/*
 * Fills an ImgModelView from an ImgModelBean in two steps. doBackground decodes the background,
 * foreground and slot bitmaps, then hands text loading to the view. accept runs with the emitted
 * result: it triggers layout and redraw, then reports the loaded texts and bitmaps to the make
 * activity.
 */
package com.valtaza.imgmodel.lib.core;

import android.graphics.RectF;
import android.text.TextUtils;

import app.imgmodel.ui.MakeActivityResolutionListener;

import com.valtaza.imgmodel.lib.ui.ImgModelMakeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class ImgModelLoadCallback implements RxUtil.Callback<Boolean> {
    public final ImgModelView view;
    public final ImgModelBean bean;

    public ImgModelLoadCallback(ImgModelView imgView, ImgModelBean bean) {
        this.view = imgView;
        this.bean = bean;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        /*加载背景图*/
        if (bean.bg != null) {
            // loadBmpFrom blocks while a network image downloads, so this loading belongs in the
            // background step.
            ImgModelView.setBgBmp(view, ImgModelUtil.loadBmpFrom(bean.bg.img));
        }

        /*加载前景图*/
        if (bean.fg != null) {
            ImgModelView.setFgBmp(view, ImgModelUtil.loadBmpFrom(bean.fg.img));
        }

        /*加载图片，包括本地图片和网络图片*/
        if (bean.imgs != null && bean.imgs.size() > 0) {
            for (ImgInfo imgInfo : bean.imgs) {
                // Entries without a path or without a box are skipped and leave no bitmap entry.
                if (TextUtils.isEmpty(imgInfo.img) || imgInfo.loc == null) continue;
                ImgModelView.BmpInfo bmpInfo = new ImgModelView.BmpInfo();
                bmpInfo.type = imgInfo.type;
                bmpInfo.bmp = ImgModelUtil.loadBmpFrom(imgInfo.img);

                // The box becomes an absolute rect: x 20, y 40, w 100 and h 50 give (20, 40, 120,
                // 90).
                RectF rectF = new RectF();
                rectF.left = imgInfo.loc.x;
                rectF.top = imgInfo.loc.y;
                rectF.right = imgInfo.loc.x + imgInfo.loc.w;
                rectF.bottom = imgInfo.loc.y + imgInfo.loc.h;
                bmpInfo.rectF = rectF;
                ImgModelView.bmpInfoListOf(view).add(bmpInfo);
            }
        }

        /*加载文本信息，完成时再回调*/
        if (bean.texts != null && bean.texts.size() > 0) {
            // With texts present, the view emits completion itself once they are loaded, so no
            // onNext is sent here.
            ImgModelView.startLoadTextInfos(view, bean.texts, emitter);
        } else {
            //通知图片加载完成
            emitter.onNext(true);
        }
    }

    @Override
    public void accept(Boolean aBoolean) {
        // Marks the view to recompute its sizes, then asks for a new layout and a redraw.
        ImgModelView.markNeedCalInit(view);
        view.requestLayout();
        view.invalidate();
        ImgModelView.resetLoadFromModel(view);
        if (ImgModelView.loadListenerOf(view) != null) {
            ImgModelCallback callback = ImgModelView.loadListenerOf(view);
            final List txtInfos = ImgModelView.txtInfoListOf(view);
            final List bmpInfos = ImgModelView.bmpInfoListOf(view);
            // The load listener is treated as a MakeActivityResolutionListener, and its activity
            // receives the text and bitmap lists.
            final MakeActivityResolutionListener listener = (MakeActivityResolutionListener) callback;
            ImgModelMakeActivity.onModelLoaded(listener.activity, txtInfos, bmpInfos);
        }
    }
}
