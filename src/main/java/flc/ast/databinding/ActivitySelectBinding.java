/*
 * Abstract binding base for a selection screen with a back image, two recycler views and a title
 * text. The views are fixed in the constructor. The click listener is a mutable field that a
 * subclass fills through setVariable.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor. It stays null until
   * ActivitySelectBindingImpl.setVariable receives variable id 1.
   */
  public View.OnClickListener clickListener;

  public final AppCompatImageView backImage;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerView2;

  public final TextView titleText;

  /**
   * Arguments map one-to-one onto the final fields below, in declaration order.
   */
  public ActivitySelectBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView backImage, RecyclerView recyclerView, RecyclerView recyclerView2,
      TextView titleText) {
    super((Object) _bindingComponent, _root, 0);
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.titleText = titleText;
  }
}
