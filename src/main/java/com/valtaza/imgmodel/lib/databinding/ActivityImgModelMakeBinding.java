package com.valtaza.imgmodel.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.valtaza.imgmodel.lib.core.ImgModelView;

import stark.common.basic.view.StkTextView;

/**
 * Holds the views of the template editor screen and its two included bindings. Callers read each
 * one under several names (the activity's short ones, the listeners' and the mapper's long ones);
 * all names of a view hold the same object.
 */
public abstract class ActivityImgModelMakeBinding extends ViewDataBinding {
  @NonNull
  public final ImgModelView imModelView, a, imgModelView;

  @NonNull
  public final LayoutImReplaceTxtBinding imTxtImgWrapper, b, inputLayout, replaceTxtBinding;

  @NonNull
  public final LayoutImTxtImgTitleBinding imTxtImgTitle, c, txtImgTitleBinding;

  @NonNull
  public final RecyclerView recyclerView, d;

  @NonNull
  public final TitleBar titleBar, e;

  @NonNull
  public final StkTextView tvMake, f, ivSave;

  public ActivityImgModelMakeBinding(DataBindingComponent _bindingComponent, View _root,
      ImgModelView imModelView, LayoutImReplaceTxtBinding imTxtImgWrapper,
      LayoutImTxtImgTitleBinding imTxtImgTitle, RecyclerView recyclerView, TitleBar titleBar,
      StkTextView tvMake) {
    // The two included bindings are the observable local fields 0 and 1 of the Impl.
    super((Object) _bindingComponent, _root, 2);
    this.imModelView = this.a = this.imgModelView = imModelView;
    this.imTxtImgWrapper = this.b = this.inputLayout = this.replaceTxtBinding = imTxtImgWrapper;
    this.imTxtImgTitle = this.c = this.txtImgTitleBinding = imTxtImgTitle;
    this.recyclerView = this.d = recyclerView;
    this.titleBar = this.e = titleBar;
    this.tvMake = this.f = this.ivSave = tvMake;
  }
}
