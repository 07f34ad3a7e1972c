/*
 * Loads the path of a SelectMediaEntity into a RoundImageView for a picture-selection cell.
 * setVariable stores media under id 5 and sets dirty bit 0x1, and it also accepts id 2 without
 * storing anything. invalidateAll sets the full-rebind bit, which is 0x4 here rather than 0x2.
 * executeBindings copies and clears the flags under the lock and reloads the image when bit 0x1 or
 * 0x4 is present.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.utils.ImageLoader;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;

public class ItemSelectPictureBindingImpl extends ItemSelectPictureBinding {

    // 0x1: media changed, 0x4: full rebind
    public long mDirtyFlags = -1;
    public final RoundImageView mboundView1;

    public ItemSelectPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the StkConstraintLayout root and slot 1 is the RoundImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSelectPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((StkConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit for this class is 0x4, which is why executeBindings tests the
            // mask 0x5.
            mDirtyFlags = 4;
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
        // Media arrives under id 5; its bit is ORed in, so a pending 0x4 becomes 0x5.
        if (5 == variableId) {
            this.media = (SelectMediaEntity) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // accepted but not used by this layout
            String name = (String) variable;
        }
        else {
            // Only ids other than 5 and 2 return false.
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
            // Taking the copy and zeroing in one locked step keeps later updates from being lost.
            mDirtyFlags = 0;
        }
        SelectMediaEntity media = this.media;
        String mediaPath = null;

        // 0x5 is 0x1 | 0x4, the media bit plus this class's full-rebind bit; for example a pass
        // with flags 0x4 enters this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // Null media leaves the path null, and it is passed to the loader that way.
                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.loadImage(this.mboundView1, mediaPath);
        }
    }
}
