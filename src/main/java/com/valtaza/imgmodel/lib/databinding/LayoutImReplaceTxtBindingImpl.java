/*
 * Concrete binding for the replace-text panel. The recyclerView, editText and ll_edit ids map to
 * slots 1 to 3. When included, the parent binding forwards invalidateAll, hasPendingBindings and
 * rebinds to this binding. Its single dirty bit therefore also feeds the parent's pending check.
 */
package com.valtaza.imgmodel.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgmodel.lib.R;

public class LayoutImReplaceTxtBindingImpl extends LayoutImReplaceTxtBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.ll_edit, 3);
    }

    /**
     * Only bit 0x1 is used. It is set by invalidateAll and cleared by executeBindings under the
     * lock on this.
     */
    public long mDirtyFlags;

    public LayoutImReplaceTxtBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText,
            LinearLayout llEdit, RecyclerView recyclerView) {
        super(bindingComponent, root, editText, llEdit, recyclerView);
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
        // With no observed fields this always returns false, so only invalidateAll marks the panel
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
