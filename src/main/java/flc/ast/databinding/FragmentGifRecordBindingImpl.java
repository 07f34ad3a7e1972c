/*
 * Concrete binding for the GIF record list. It wraps one RecyclerView and tracks rebinds with a
 * dirty-flag word. invalidateAll sets the word to 1, executeBindings clears it, and
 * hasPendingBindings tests it for zero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.R;

public class FragmentGifRecordBindingImpl extends FragmentGifRecordBinding {
    public long dirtyFlags;
    /**
     * One entry, gifRecyclerView at index 1. The constructor receives the RecyclerView directly
     * rather than looking it up here.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.gifRecyclerView, 1);
    }

    public FragmentGifRecordBindingImpl(DataBindingComponent component, View view, RecyclerView mboundView0) {
        super(component, view, mboundView0);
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag must be nonzero before requestRebind so the scheduled pass registers as
            // pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
