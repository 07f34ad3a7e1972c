/*
 * Concrete binding for the resolution dialog. The sd, hd and uhd ids map to slots 1, 2 and 3 of
 * the base view array. With no variables and no observed fields, one dirty bit records a pending
 * rebind, and executeBindings simply clears it.
 */
package com.valtaza.imgmodel.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.imgmodel.lib.R;

import stark.common.basic.view.StkTextView;

public class DialogImSelResolutionBindingImpl extends DialogImSelResolutionBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sd_option, 1);
        sViewsWithIds.put(R.id.hd_option, 2);
        sViewsWithIds.put(R.id.uhd_option, 3);
    }

    /**
     * Set to 0x1 by invalidateAll and back to 0 by executeBindings, always under the lock on this.
     */
    public long mDirtyFlags;

    public DialogImSelResolutionBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView hdOption,
            StkTextView sdOption, StkTextView uhdOption) {
        super(bindingComponent, root, hdOption, sdOption, uhdOption);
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
        // No fields are observed, so a change notification never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
