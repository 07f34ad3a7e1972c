/*
 * Abstract binding base for a fragment that holds an event container and a fragment container
 * view. Both views are final and set in the constructor. The click listener stays null until a
 * subclass assigns it in setVariable.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class Fragment2Binding extends ViewDataBinding {
  /**
   * Filled by Fragment2BindingImpl.setVariable for variable id 1. Nothing here assigns it.
   */
  public View.OnClickListener clickListener;

  public final StkEvent1Container container;

  public final FragmentContainerView fragmentContainer;

  public Fragment2Binding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container container, FragmentContainerView fragmentContainer) {
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }
}
