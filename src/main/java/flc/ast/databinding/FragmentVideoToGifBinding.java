/*
 * Abstract binding base for the video-to-GIF fragment. It holds two event containers, a fragment
 * container, an image view and two text views, all final and set in the constructor. The
 * constructor passes a local field count of zero. The click listener is a mutable field filled
 * later by a subclass's setVariable.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentVideoToGifBinding extends ViewDataBinding {
  /**
   * Null until FragmentVideoToGifBindingImpl.setVariable receives variable id 1.
   */
  public View.OnClickListener clickListener;

  public final StkEvent1Container container;

  public final StkEvent5Container container5;

  public final FragmentContainerView fragmentContainer;

  public final AppCompatImageView imageView;

  public final TextView textView1;

  public final TextView textView2;

  /**
   * Parameters are assigned to the fields of the same name, in order. Subclasses must pass views
   * in exactly this sequence.
   */
  public FragmentVideoToGifBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container container, StkEvent5Container container5,
      FragmentContainerView fragmentContainer, AppCompatImageView imageView, TextView textView1,
      TextView textView2) {
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.container5 = container5;
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }
}
