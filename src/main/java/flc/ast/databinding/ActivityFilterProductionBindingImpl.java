/*
 * Concrete binding for the filter screen's frame layout and two image views. It keeps one
 * dirty-flag word: invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it
 * back to 0. It binds no variables and watches no observable fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import flc.ast.R;

public class ActivityFilterProductionBindingImpl extends ActivityFilterProductionBinding {
    public long dirtyFlags;
    /**
     * Three layout ids, each with its own index from 1 to 3. The constructor does not use this
     * table.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout, 1);
        viewIds.put(R.id.rightImage, 2);
        viewIds.put(R.id.leftImage, 3);
    }

    public ActivityFilterProductionBindingImpl(DataBindingComponent component, View view, FrameLayout mboundView0, AppCompatImageView mboundView1, AppCompatImageView mboundView2) {
        // Views are forwarded in the order they are received. For example, mboundView1 becomes
        // leftImage and mboundView2 becomes rightImage, even though viewIds gives rightImage index
        // 2.
        super(component, view, mboundView0, mboundView1, mboundView2);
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
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings resets it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
