/*
 * Abstract base for a list-item binding that carries a MyCutBean in a public mutable field. Unlike
 * the other bases, its constructor takes the component as an Object and leaves the local field
 * count to the caller.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import flc.ast.bean.MyCutBean;

public abstract class ItemEditPicCutBinding extends ViewDataBinding {
  public MyCutBean mCutBean;

  public ItemEditPicCutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
