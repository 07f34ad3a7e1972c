/*
 * Binds an activity layout that holds two event containers and a fragment container, and has no
 * data variables to apply. invalidateAll sets a single dirty-flag word and asks for a rebind.
 * executeBindings clears that word without touching any view, and hasPendingBindings reports
 * whether it is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import flc.ast.R;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityBaseWithFragmentBindingImpl extends ActivityBaseWithFragmentBinding {
    /**
     * Zero means no rebind is pending. Each read and write happens under the instance lock, so the
     * check in hasPendingBindings and the reset in executeBindings cannot interleave.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.fl, 2);
        viewIds.put(R.id.container5, 3);
    }

    public ActivityBaseWithFragmentBindingImpl(DataBindingComponent component, View view, StkEvent1Container mboundView1, StkEvent5Container container, FragmentContainerView mboundView2) {
        super(component, view, mboundView1, container, mboundView2);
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
            // The flag is set before requestRebind, so the pass that requestRebind schedules finds
            // work pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as handled, without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
