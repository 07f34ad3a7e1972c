/*
 * Abstract binding base holding a single RecyclerView, fixed in the constructor. There are no
 * variables, and a local field count of zero means nothing is observed.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGifRecordBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public FragmentGifRecordBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

}
