/*
 * Holds the GIF editor's views: a VideoView with play button, a time bar with current and total
 * time labels, and a speed bar whose steps are labelled by the views in intervalGroup. The
 * constructor assigns each view once. GifSeekListener reads intervalGroup from here to mark the
 * label that matches the speed bar's step.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FragmentEditVideoGifBinding extends ViewDataBinding {
  /** One label per speedSeekBar step. */
  public final FlexboxLayout intervalGroup;

  public final ImageView playButton;

  /**
   * Its progress indexes the six speeds in GifSeekListener, so the maximum must stay at 5 or
   * below. For example, progress 2 gives speed 1f and selects the third child of intervalGroup.
   */
  public final SeekBar speedSeekBar;

  /** The play position in seconds; its max is the duration in seconds. */
  public final AppCompatSeekBar timeSeekBar;

  public final TextView durationText;

  public final TextView intervalOption1;

  public final TextView intervalOption2;

  public final TextView intervalOption3;

  public final TextView intervalText;

  public final TextView currentTimeText;

  public final VideoView videoView;

  /**
   * Callers must pass the views in the order listed here; several are TextViews, so a misordered
   * call compiles but wires the wrong label.
   */
  public FragmentEditVideoGifBinding(DataBindingComponent _bindingComponent, View _root,
      FlexboxLayout intervalGroup, ImageView playButton, SeekBar speedSeekBar,
      AppCompatSeekBar timeSeekBar, TextView durationText, TextView intervalOption1,
      TextView intervalOption2, TextView intervalOption3, TextView intervalText,
      TextView currentTimeText, VideoView videoView) {
    // Zero observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.intervalGroup = intervalGroup;
    this.playButton = playButton;
    this.speedSeekBar = speedSeekBar;
    this.timeSeekBar = timeSeekBar;
    this.durationText = durationText;
    this.intervalOption1 = intervalOption1;
    this.intervalOption2 = intervalOption2;
    this.intervalOption3 = intervalOption3;
    this.intervalText = intervalText;
    this.currentTimeText = currentTimeText;
    this.videoView = videoView;
  }
}
