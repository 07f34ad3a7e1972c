/*
 * Concrete binding for the VIP fragment: an event container, two LinearLayouts, two RecyclerViews
 * and a TextView. It binds no variables and watches no observable fields. invalidateAll sets its
 * dirty-flag word to 1 and requests a rebind, executeBindings clears the word, and
 * hasPendingBindings tests it for zero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentVipBindingImpl extends FragmentVipBinding {
    public long dirtyFlags;
    /**
     * Seven layout ids with indexes 1 to 7, while the constructor takes six views. The table is
     * not used to resolve them here.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llFilter, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.llStyle, 3);
        viewIds.put(R.id.tvStyle, 4);
        viewIds.put(R.id.rvStyle, 5);
        viewIds.put(R.id.rvFilter, 6);
        viewIds.put(R.id.container5, 7);
    }

    public FragmentVipBindingImpl(DataBindingComponent component, View view, StkEvent5Container mboundView1, LinearLayout mboundView2, LinearLayout mboundView3, RecyclerView mboundView4, RecyclerView mboundView5, TextView mboundView6) {
        // The six views are forwarded in order: a StkEvent5Container, two LinearLayouts, two
        // RecyclerViews and a TextView.
        super(component, view, mboundView1, mboundView2, mboundView3, mboundView4, mboundView5, mboundView6);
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
            // Set inside the lock so a concurrent hasPendingBindings sees either 0 or 1, never a
            // torn value.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled but stores none of them.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
