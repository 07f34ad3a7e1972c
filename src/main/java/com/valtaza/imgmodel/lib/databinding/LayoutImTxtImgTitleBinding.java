package com.valtaza.imgmodel.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the title and subtitle views of the included title layout. The editor reads them as its
 * two tabs: a (subtitleText, the picture tab) and b (titleText, the text tab).
 */
public abstract class LayoutImTxtImgTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText, a;

  @NonNull
  public final TextView titleText, b;

  public LayoutImTxtImgTitleBinding(DataBindingComponent _bindingComponent, View _root,
      TextView subtitleText, TextView titleText) {
    // The cast picks the Object overload. Zero observable fields are registered.
    super((Object) _bindingComponent, _root, 0);
    this.subtitleText = this.a = subtitleText;
    this.titleText = this.b = titleText;
  }
}
