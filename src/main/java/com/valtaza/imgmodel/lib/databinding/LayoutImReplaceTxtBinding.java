package com.valtaza.imgmodel.lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the text input row and its list for the replace-text layout. The editor also reads them
 * as a / etInput (editText), b (llEdit) and c (recyclerView): the same objects.
 */
public abstract class LayoutImReplaceTxtBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText, a, etInput;

  @NonNull
  public final LinearLayout llEdit, b;

  @NonNull
  public final RecyclerView recyclerView, c;

  public LayoutImReplaceTxtBinding(DataBindingComponent _bindingComponent, View _root,
      EditText editText, LinearLayout llEdit, RecyclerView recyclerView) {
    // The cast picks the Object overload. Zero observable fields means onFieldChange has nothing
    // to handle.
    super((Object) _bindingComponent, _root, 0);
    this.editText = this.a = this.etInput = editText;
    this.llEdit = this.b = llEdit;
    this.recyclerView = this.c = recyclerView;
  }
}
