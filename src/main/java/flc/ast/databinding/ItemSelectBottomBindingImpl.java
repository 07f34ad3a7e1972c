/*
 * Shows the path of a SelectMediaEntity as an image in a RoundImageView by way of
 * ImageLoader.loadImage. setVariable takes the media under variable id 5, stores it in mMedia,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags under the object lock, reads the path and loads it if either bit was
 * set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.utils.ImageLoader;

import stark.common.basic.view.RoundImageView;

public class ItemSelectBottomBindingImpl extends ItemSelectBottomBinding {

    // 0x1: media changed, 0x2: full rebind
    public long mDirtyFlags = -1;
    public final RoundImageView mboundView1;

    public ItemSelectBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the LinearLayout root and index 1 is the RoundImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSelectBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass runs and loads an image even before media is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout uses id 5, not 3; every other id returns false with no side effects.
        if (5 == variableId) {
            this.mMedia = (SelectMediaEntity) variable;
            synchronized (this) {
                // OR rather than assignment keeps a full-rebind request that is still pending, so
                // 0x2 becomes 0x3.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while the lock is held means a later setVariable sets its bit again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        SelectMediaEntity media = mMedia;
        String mediaPath = null;

        // Mask 0x3 combines the media bit and the full-rebind bit; with flags 0 the view is left
        // as it is.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null media the path remains null, and that null still goes to the loader.
                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.mboundView1, mediaPath);
        }
    }
}
