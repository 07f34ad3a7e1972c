/*
 * Base type for the replace-text panel binding, which is included into the make screen. It exposes
 * an edit text, the linear layout that holds it and a recycler view as final fields, assigned once
 * in the constructor.
 */
package com.valtaza.imgmodel.lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutImReplaceTxtBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutImReplaceTxtBinding(DataBindingComponent _bindingComponent, View _root,
      EditText editText, LinearLayout llEdit, RecyclerView recyclerView) {
    // The 0 here means the base class tracks no observable fields for this layout.
    super((Object) _bindingComponent, _root, 0);
    this.editText = editText;
    this.llEdit = llEdit;
    this.recyclerView = recyclerView;
  }
}
