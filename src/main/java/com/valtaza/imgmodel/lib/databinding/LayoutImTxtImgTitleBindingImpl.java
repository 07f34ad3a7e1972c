/*
 * Concrete binding for the title header included into the make screen. The title_text and
 * subtitle_text ids map to slots 1 and 2. One dirty bit records a pending rebind, and it is
 * checked by the parent's hasPendingBindings.
 */
package com.valtaza.imgmodel.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.imgmodel.lib.R;

public class LayoutImTxtImgTitleBindingImpl extends LayoutImTxtImgTitleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
    }

    /**
     * Holds only bit 0x1, written under the lock on this by invalidateAll and cleared by
     * executeBindings.
     */
    public long mDirtyFlags;

    public LayoutImTxtImgTitleBindingImpl(DataBindingComponent bindingComponent, View root, TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, subtitleText, titleText);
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
        // No fields are observed, so change notifications never mark this header dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
