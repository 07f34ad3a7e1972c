/*
 * Gives the sticker screen typed, final access to its views, all assigned once in the constructor:
 * the zoomable base image, the sticker overlay, the sticker list and the delete and hide controls
 * with their containers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds the eight views StickerActivity reads. The Impl subclass supplies the pending-rebind logic.
 */
public abstract class ActivityStickerBinding extends ViewDataBinding {
  public final AppCompatImageView ivDel;

  public final AppCompatImageView ivHide;

  public final ImageViewTouch ivImage;

  public final LinearLayout clStickers;

  public final LinearLayout layoutBottom;

  public final RecyclerView rvSticker;

  public final StickerView stickerView;

  public final TextView ivFun1;

  /**
   * Arguments must arrive in the listed order. ivFun1 is a TextView even though the other iv
   * fields are images.
   */
  public ActivityStickerBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView ivDel, AppCompatImageView ivHide, ImageViewTouch ivImage,
      LinearLayout clStickers, LinearLayout layoutBottom, RecyclerView rvSticker,
      StickerView stickerView, TextView ivFun1) {
    // Passes zero observed local fields, so no field change ever schedules a rebind.
    super((Object) _bindingComponent, _root, 0);
    this.ivDel = ivDel;
    this.ivHide = ivHide;
    this.ivImage = ivImage;
    this.clStickers = clStickers;
    this.layoutBottom = layoutBottom;
    this.rvSticker = rvSticker;
    this.stickerView = stickerView;
    this.ivFun1 = ivFun1;
  }

}
