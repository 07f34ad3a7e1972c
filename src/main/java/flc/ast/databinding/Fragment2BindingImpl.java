package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import flc.ast.R;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Concrete binding for the fragment that holds an event container and a child fragment container.
 * It accepts only the click listener variable under id 1, and it tracks rebinds with one
 * dirty-flag word. invalidateAll sets the word to 2, executeBindings clears it, and
 * hasPendingBindings tests it for nonzero.
 */
public class Fragment2BindingImpl extends Fragment2Binding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.fragmentContainer, 2);
    }

    public Fragment2BindingImpl(DataBindingComponent component, View view, StkEvent1Container mboundView1, FragmentContainerView mboundView2) {
        // mboundView1 becomes container and mboundView2 becomes fragmentContainer, matching the
        // indexes in viewIds.
        super(component, view, mboundView1, mboundView2);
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
            // Only nonzero matters: executeBindings clears the word regardless of the bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 1. A non-listener object passed under id 1 fails the
        // cast with ClassCastException.
        if (1 == variableId) {
            clickListener = (View.OnClickListener) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
