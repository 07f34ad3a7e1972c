/*
 * Concrete selection-screen binding. It accepts one variable, the click listener under id 1, and
 * keeps a dirty-flag word. invalidateAll sets the word to 2 and requests a rebind. executeBindings
 * clears it, and hasPendingBindings tests it for nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.R;

public class ActivitySelectBindingImpl extends ActivitySelectBinding {
    public long dirtyFlags;
    /**
     * Four layout ids with indexes 1 to 4. The constructor does not consult this table.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView2, 1);
        viewIds.put(R.id.titleText, 2);
        viewIds.put(R.id.selectedRecyclerView, 3);
        viewIds.put(R.id.ivFinish, 4);
    }

    public ActivitySelectBindingImpl(DataBindingComponent component, View view, AppCompatImageView mboundView1, RecyclerView mboundView2, RecyclerView mboundView3, TextView mboundView4) {
        super(component, view, mboundView1, mboundView2, mboundView3, mboundView4);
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
            // executeBindings resets the word to zero without checking which bit is set, so the
            // value 2 matters only because it is nonzero.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 1 is taken. A value that is not a View.OnClickListener throws ClassCastException
        // here. Any other id returns false, which tells the caller the variable was not consumed.
        // Storing the listener leaves the dirty flags unchanged.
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
