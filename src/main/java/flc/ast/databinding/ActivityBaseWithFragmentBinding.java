/*
 * Declares the view holder for a screen made of a title bar, a product area and a single fragment
 * container; the constructor stores the three views once, and the class stays abstract so a
 * subclass supplies the rebinding methods that ViewDataBinding requires.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityBaseWithFragmentBinding extends ViewDataBinding {
  public final StkEvent1Container llTitle;

  public final StkEvent5Container layoutProduct;

  /** Hosts the one fragment; BulkTaskRunnable kind 12 sets its height. */
  public final FragmentContainerView fl;

  /**
   * Callers must pass the views in this order: title container, product container, fragment
   * container.
   */
  public ActivityBaseWithFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container llTitle, StkEvent5Container layoutProduct, FragmentContainerView fl) {
    // Zero observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.llTitle = llTitle;
    this.layoutProduct = layoutProduct;
    this.fl = fl;
  }
}
