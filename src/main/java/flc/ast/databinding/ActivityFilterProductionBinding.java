/*
 * Abstract binding base for a frame layout with a left and a right image view. The three views
 * arrive already resolved in the constructor and are held in final fields. A local field count of
 * zero is passed to ViewDataBinding, so no observable fields are watched.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFilterProductionBinding extends ViewDataBinding {
  public final FrameLayout layout;

  public final AppCompatImageView leftImage;

  public final AppCompatImageView rightImage;

  public ActivityFilterProductionBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout layout, AppCompatImageView leftImage, AppCompatImageView rightImage) {
    super((Object) _bindingComponent, _root, 0);
    this.layout = layout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

}
