/*
 * Gives typed access to the template editor's views. Each view is passed in once through the
 * constructor and kept in a public final field, so callers reach it without looking it up; the
 * class is abstract and adds no binding logic of its own.
 */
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
 * Holds the views of the template editor screen and its two included bindings.
 */
public abstract class ActivityImgModelMakeBinding extends ViewDataBinding {
  @NonNull
  public final ImgModelView imModelView;

  /**
   * An included layout's own binding, so the views inside that layout are reached through this
   * object's fields rather than directly here.
   */
  @NonNull
  public final LayoutImReplaceTxtBinding imTxtImgWrapper;

  @NonNull
  public final LayoutImTxtImgTitleBinding imTxtImgTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StkTextView tvMake;

  public ActivityImgModelMakeBinding(DataBindingComponent _bindingComponent, View _root,
      ImgModelView imModelView, LayoutImReplaceTxtBinding imTxtImgWrapper,
      LayoutImTxtImgTitleBinding imTxtImgTitle, RecyclerView recyclerView, TitleBar titleBar,
      StkTextView tvMake) {
    // The two included bindings are the observable local fields 0 and 1 of the Impl.
    super((Object) _bindingComponent, _root, 2);
    // The fields are set only after super returns, so nothing in the base constructor can see
    // them.
    this.imModelView = imModelView;
    this.imTxtImgWrapper = imTxtImgWrapper;
    this.imTxtImgTitle = imTxtImgTitle;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvMake = tvMake;
  }
}
