/*
 * Concrete binding for the sticker editing screen: a zoomable image, a sticker view, button rows
 * and a sticker list. The views are resolved before construction and are passed to
 * ActivityStickerBinding in a fixed order. The class itself tracks only a dirty-flag word.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings tests it for nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import flc.ast.R;

public class ActivityStickerBindingImpl extends ActivityStickerBinding {
    public long dirtyFlags;
    /**
     * Thirteen layout ids with indexes 1 to 13. There are more entries than constructor
     * parameters, because the constructor takes eight views.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivImage, 1);
        viewIds.put(R.id.stickerView, 2);
        viewIds.put(R.id.clStickers, 3);
        viewIds.put(R.id.layoutBottom, 4);
        viewIds.put(R.id.ivHide, 5);
        viewIds.put(R.id.ivFun2, 6);
        viewIds.put(R.id.ivFun4, 7);
        viewIds.put(R.id.ivFun1, 8);
        viewIds.put(R.id.ivFun3, 9);
        viewIds.put(R.id.ivFun6, 10);
        viewIds.put(R.id.ivFun5, 11);
        viewIds.put(R.id.ivDel, 12);
        viewIds.put(R.id.rvSticker, 13);
    }

    public ActivityStickerBindingImpl(DataBindingComponent component, View view, AppCompatImageView mboundView1, AppCompatImageView mboundView2, ImageViewTouch mboundView3, LinearLayout mboundView4, LinearLayout mboundView5, RecyclerView mboundView6, StickerView mboundView7, TextView mboundView8) {
        // Passes its eight views on unchanged and in this order: two AppCompatImageViews, an
        // ImageViewTouch, two LinearLayouts, a RecyclerView, a StickerView and a TextView. A
        // reordering here would assign views to the wrong superclass slots.
        super(component, view, mboundView1, mboundView2, mboundView3, mboundView4, mboundView5, mboundView6, mboundView7, mboundView8);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // The lock makes this reset atomic with respect to invalidateAll on another thread.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind ensures the queued pass sees pending work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without keeping the value, so no variable ever reaches
        // executeBindings.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
