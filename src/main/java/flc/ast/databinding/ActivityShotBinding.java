/*
 * Holds typed, final references to the fifteen views of the shooting screen: camera preview,
 * album, filter, live-photo and shutter icons, mode strip, record progress, still preview, filter
 * list and the flash, mode, tip, record-time and sticker labels. The fields are filled once by the
 * constructor and never reassigned. ActivityShotBindingImpl finds the views and supplies the
 * rebinding logic that this abstract class leaves open.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityShotBinding extends ViewDataBinding {

  public final CameraView cameraView;

  public final ImageView ivAlbum;

  public final ImageView ivFilter;

  public final ImageView ivLivePhoto;

  public final ImageView ivShot;

  public final LinearLayout modeContainer;

  public final ProgressBar pbRecord;

  public final ImageView previewImage;

  public final FrameLayout previewLayout;

  public final RecyclerView rvFilter;

  public final TextView tvFlash;

  public final TextView tvModePhoto;

  public final TextView tvModeTip;

  public final TextView tvRecordTime;

  public final TextView tvSticker;

  /**
   * Parameter order must match the slot order used by ActivityShotBindingImpl (cameraView slot 1
   * through tvSticker slot 15). Swapping two parameters of the same type, such as two ImageViews,
   * would silently assign the wrong view; swapping different types fails with a
   * ClassCastException.
   */
  public ActivityShotBinding(DataBindingComponent _bindingComponent, View _root,
      CameraView cameraView, ImageView ivAlbum, ImageView ivFilter, ImageView ivLivePhoto,
      ImageView ivShot, LinearLayout modeContainer, ProgressBar pbRecord, ImageView previewImage,
      FrameLayout previewLayout, RecyclerView rvFilter, TextView tvFlash, TextView tvModePhoto,
      TextView tvModeTip, TextView tvRecordTime, TextView tvSticker) {
    // A local field count of 0 means no observable fields are tracked, which matches the Impl's
    // onFieldChange always returning false.
    super((Object) _bindingComponent, _root, 0);
    this.cameraView = cameraView;
    this.ivAlbum = ivAlbum;
    this.ivFilter = ivFilter;
    this.ivLivePhoto = ivLivePhoto;
    this.ivShot = ivShot;
    this.modeContainer = modeContainer;
    this.pbRecord = pbRecord;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.rvFilter = rvFilter;
    this.tvFlash = tvFlash;
    this.tvModePhoto = tvModePhoto;
    this.tvModeTip = tvModeTip;
    this.tvRecordTime = tvRecordTime;
    this.tvSticker = tvSticker;
  }
}
