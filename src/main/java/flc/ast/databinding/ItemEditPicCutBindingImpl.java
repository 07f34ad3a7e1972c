/*
 * Binds a MyCutBean to a row with one ImageView and shows the bean's image resource id there.
 * setVariable stores the bean under variable id 3, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings then takes a copy of the flags, clears them under
 * the object lock and pushes the value to the view. The flags word is the only shared state, and
 * every access to it synchronizes on this.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.bean.MyCutBean;

public class ItemEditPicCutBindingImpl extends ItemEditPicCutBinding {

    // 0x1: cut bean changed, 0x2: full rebind
    public long mDirtyFlags = -1;
    public final ImageView mboundView1;

    public ItemEditPicCutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the tagged views: index 0 is the LinearLayout
        // root and index 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemEditPicCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write the image even if no bean has been set yet.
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
        // Only id 3 is accepted; any other id returns false and leaves the flags untouched.
        if (3 == variableId) {
            this.mCutBean = (MyCutBean) variable;
            synchronized (this) {
                // OR keeps a pending full-rebind bit, so right after construction 0x2 | 0x1 gives
                // 0x3.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a bit that setVariable sets later
            // starts a new pass instead of being wiped.
            mDirtyFlags = 0;
        }
        MyCutBean cutBean = mCutBean;
        // With a null bean this 0 is what the view receives as its resource id.
        int javaLangIntegerCutBeanImg = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cutBean != null) {
                    // read cutBean.img
                    javaLangIntegerCutBeanImg = cutBean.getImg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(javaLangIntegerCutBeanImg);
        }
    }
}
