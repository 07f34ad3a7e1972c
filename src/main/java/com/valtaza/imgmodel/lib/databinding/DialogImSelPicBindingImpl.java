/*
 * Concrete binding for the picture-source dialog, with a static table that maps three view ids to
 * slots 1 to 3 of the base view array. With no variables and no observed fields, a single dirty
 * bit marks a pending full rebind. executeBindings only clears that bit.
 */
package com.valtaza.imgmodel.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.imgmodel.lib.R;

import stark.common.basic.view.StkTextView;

public class DialogImSelPicBindingImpl extends DialogImSelPicBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_option, 1);
        sViewsWithIds.put(R.id.take_pic_layout, 2);
        sViewsWithIds.put(R.id.cancel_option, 3);
    }

    /**
     * Only bit 0x1 is ever set here, by invalidateAll, and it is guarded by the lock on this.
     */
    public long mDirtyFlags;

    public DialogImSelPicBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView cancelOption,
            StkTextView firstOption, StkTextView secondOption) {
        super(bindingComponent, root, cancelOption, firstOption, secondOption);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
