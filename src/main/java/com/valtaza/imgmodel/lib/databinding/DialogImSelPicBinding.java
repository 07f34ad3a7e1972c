/*
 * Base type for the picture-source dialog binding. It exposes the cancel, first and second option
 * text views as final fields, assigned once in the constructor.
 */
package com.valtaza.imgmodel.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogImSelPicBinding extends ViewDataBinding {
  @NonNull
  public final StkTextView cancelOption;

  @NonNull
  public final StkTextView firstOption;

  @NonNull
  public final StkTextView secondOption;

  public DialogImSelPicBinding(DataBindingComponent _bindingComponent, View _root,
      StkTextView cancelOption, StkTextView firstOption, StkTextView secondOption) {
    // The trailing 0 tells the base class that no observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.cancelOption = cancelOption;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }
}
