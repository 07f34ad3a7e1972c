/*
 * Base type for the resolution dialog binding. It exposes the sd, hd and uhd option text views as
 * final fields, assigned once in the constructor.
 */
package com.valtaza.imgmodel.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogImSelResolutionBinding extends ViewDataBinding {
  @NonNull
  public final StkTextView hdOption;

  @NonNull
  public final StkTextView sdOption;

  @NonNull
  public final StkTextView uhdOption;

  public DialogImSelResolutionBinding(DataBindingComponent _bindingComponent, View _root,
      StkTextView hdOption, StkTextView sdOption, StkTextView uhdOption) {
    // Passing 0 to the base class means no observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.hdOption = hdOption;
    this.sdOption = sdOption;
    this.uhdOption = uhdOption;
  }
}
