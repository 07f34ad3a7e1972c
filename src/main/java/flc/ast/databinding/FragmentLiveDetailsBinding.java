/*
 * Abstract binding base holding a single VideoView in a final field. The constructor passes a
 * local field count of zero, so no observable fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLiveDetailsBinding extends ViewDataBinding {
  public final VideoView videoView;

  public FragmentLiveDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      VideoView videoView) {
    super((Object) _bindingComponent, _root, 0);
    this.videoView = videoView;
  }

}
