/*
 * Renders a File's path as an image in a RoundImageView through ImageLoader.loadImage. Variable id
 * 3 updates the file and sets dirty bit 0x1, and invalidateAll sets the full-rebind bit 0x2. Each
 * of them calls requestRebind. executeBindings atomically takes and zeroes the flags, then reloads
 * the image only when one of those bits is present.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.utils.ImageLoader;

import java.io.File;

import stark.common.basic.view.RoundImageView;

public class ItemLiveBindingImpl extends ItemLiveBinding {

    // 0x1: file changed, 0x2: full rebind
    public long mDirtyFlags = -1;
    public final RoundImageView mboundView1;

    public ItemLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns index 0 as the FrameLayout root and index 1 as the RoundImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Guarantees that the first pass loads an image, even with a null file.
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
        // Unknown ids return false so that a caller setting a variable this layout lacks can
        // detect it.
        if (3 == variableId) {
            this.file = (File) variable;
            synchronized (this) {
                // For example, flags of 0 become 0x1, and a pending 0x2 becomes 0x3; earlier bits
                // survive.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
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
            // Zeroing inside the lock keeps hasPendingBindings accurate and stops a racing update
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        File file = this.file;
        String filePath = null;

        // Tests both the file bit and the full-rebind bit; a pass with flags 0 skips the loader
        // entirely.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null file leaves the path null, which is then handed to the loader as is.
                if (file != null) {
                    // read file.path
                    filePath = file.getPath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.mboundView1, filePath);
        }
    }
}
