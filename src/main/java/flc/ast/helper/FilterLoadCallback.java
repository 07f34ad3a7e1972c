/*
 * Builds an ImageFilter from the VipBean's filter key in doBackground. Then accept installs a
 * fresh FilterImage on the activity, loads the bean's thumb_url file as its source and queues the
 * bitmap and the filter on its renderer. Finally it shows the filtered result in rightImage.
 */
package flc.ast.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


import flc.ast.activity.FilterProductionActivity;
import flc.ast.bean.VipBean;

import factory.FilterFactory;

import filter.ImageFilter;

import gpu.FilterImage;
import gpu.FilterRenderer;

import io.reactivex.rxjava3.core.ObservableEmitter;

import render.RendererTask;

import stark.common.basic.utils.RxUtil;

import task.IndexedRunnable;
import com.blankj.utilcode.util.StringUtils;

public final class FilterLoadCallback implements RxUtil.Callback {
    public final FilterProductionActivity activity;
    public final VipBean bean;

    public FilterLoadCallback(FilterProductionActivity activity, VipBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void accept(Object o) {
        ImageFilter filter = (ImageFilter) o;
        FilterProductionActivity activity = this.activity;
        VipBean bean = this.bean;
        // A new FilterImage is made on each load, so a filter or bitmap from an earlier pick is
        // not carried over; each later getGpuImage call reads this instance.
        FilterProductionActivity.setGpuImage(activity, new FilterImage(activity.mContext));
        FilterImage image = FilterProductionActivity.getGpuImage(activity);
        // thumb_url is read as a local file path. A blank value, or a file BitmapFactory cannot
        // decode, leaves bitmap null, so no bitmap task is queued and only the filter task
        // follows.
        Bitmap bitmap = StringUtils.isSpace(bean.thumb_url) ? null : BitmapFactory.decodeFile(bean.thumb_url);
        image.currentBitmap = bitmap;
        // Bitmap and filter are applied on the render thread
        FilterRenderer renderer = image.renderer;
        if (bitmap != null) {
            renderer.runOnDraw(new IndexedRunnable(6, renderer, bitmap));
        }
        FilterImage filterImage = FilterProductionActivity.getGpuImage(activity);
        filterImage.filter = filter;
        FilterRenderer filterRenderer = filterImage.renderer;
        filterRenderer.runOnDraw(new RendererTask(filterRenderer, filter, 4, false));
        activity.mDataBinding.rightImage.setImageBitmap(FilterProductionActivity.getGpuImage(activity).getFilteredBitmap());
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        ImageFilter filter = FilterFactory.createFilter(activity.mContext, bean.filter);
        // With no filter for this key nothing is emitted, so accept never runs and the activity's
        // current image is left as it was.
        if (filter == null) return;
        emitter.onNext(filter);
    }
}
