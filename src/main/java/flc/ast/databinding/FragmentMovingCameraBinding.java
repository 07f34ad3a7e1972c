/*
 * Gives the moving-camera tab typed, final views for a search field with its button, a camera and
 * a collection icon, a VIP label, a stats container and a fragment host. It also holds a click
 * listener variable that starts out null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class FragmentMovingCameraBinding extends ViewDataBinding {
  /**
   * Set through setVariable with id 1 and null until then.
   */
  public View.OnClickListener clickListener;

  public final AppCompatImageView cameraView;

  public final AppCompatImageView collectionView;

  public final FragmentContainerView fragmentContainer;

  public final AppCompatImageView searchButton;

  public final EditText searchEdit;

  public final StkEvent1Container statView;

  public final StkTextView vipView;

  /**
   * The parameter order (searchEdit first, vipView last) differs from the field declaration order,
   * so callers must follow this signature, not the field list.
   */
  public FragmentMovingCameraBinding(DataBindingComponent _bindingComponent, View _root,
      EditText searchEdit, StkEvent1Container statView, FragmentContainerView fragmentContainer,
      AppCompatImageView cameraView, AppCompatImageView collectionView,
      AppCompatImageView searchButton, StkTextView vipView) {
    // A local field count of 0 means none of these views or the listener is observed for changes.
    super((Object) _bindingComponent, _root, 0);
    this.searchEdit = searchEdit;
    this.statView = statView;
    this.fragmentContainer = fragmentContainer;
    this.cameraView = cameraView;
    this.collectionView = collectionView;
    this.searchButton = searchButton;
    this.vipView = vipView;
  }
}
