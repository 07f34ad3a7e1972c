/*
 * Produces a filtered thumbnail for one VIP entry in two RxUtil stages. First, doBackground builds
 * the ImageFilter named by the entry. Then accept has Glide fetch the entry's thumbnail,
 * centre-cropped to 200 by 200 pixels, into a FilteredBitmapTarget that applies the filter and
 * sets the image view.
 */
package flc.ast.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import factory.FilterFactory;

import filter.ImageFilter;

import flc.ast.bean.VipBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class FilterThumbLoader implements RxUtil.Callback {
    public final ImageView imageView;
    public final VipBean vipBean;

    public FilterThumbLoader(ImageView imageView, VipBean vipBean) {
        this.imageView = imageView;
        this.vipBean = vipBean;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        ImageFilter filter = (ImageFilter) result;
        Glide.with(this.imageView).asBitmap().load(this.vipBean.thumb_url).apply(new RequestOptions().override(200, 200).centerCrop()).into(new FilteredBitmapTarget(this, filter));
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        ImageFilter filter = FilterFactory.createFilter(this.imageView.getContext(), this.vipBean.filter);
        // An unknown filter emits nothing, so accept never runs and the view keeps its current
        // image.
        if (filter == null) {
            return;
        }
        observableEmitter.onNext(filter);
    }
}
