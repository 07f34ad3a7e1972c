/*
 * Shows a File as a thumbnail in a RoundImageView by passing the file's path to
 * ImageLoader.loadImage. setVariable with id 3 stores the file and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings takes and clears the flags
 * under the lock, then loads the image if either bit was set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.utils.ImageLoader;

import java.io.File;

import stark.common.basic.view.RoundImageView;

public class ItemGifBindingImpl extends ItemGifBinding {

    // 0x1: file changed, 0x2: full rebind
    public long mDirtyFlags = -1;
    public final RoundImageView mboundView1;

    public ItemGifBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the FrameLayout root and index 1 is the RoundImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemGifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // Ids other than 3 return false and change neither the field nor the flags.
        if (3 == variableId) {
            this.file = (File) variable;
            synchronized (this) {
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
            // The copy and the reset share one lock so that a concurrent setVariable's bit is not
            // lost after being read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        File file = this.file;
        // If the file is null the path stays null, and that null is still passed to the loader on
        // a dirty pass.
        String filePath = null;

        // 0x3 covers the file bit and the full-rebind bit; the constructor's value 0x2 passes this
        // test.
        if ((dirtyFlags & 0x3L) != 0) {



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
