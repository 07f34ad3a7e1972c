/*
 * Base type for the title and subtitle header binding, exposing both text views as final fields
 * assigned once in the constructor.
 */
package com.valtaza.imgmodel.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutImTxtImgTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public LayoutImTxtImgTitleBinding(DataBindingComponent _bindingComponent, View _root,
      TextView subtitleText, TextView titleText) {
    // The 0 means no observable fields are tracked for this layout.
    super((Object) _bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
