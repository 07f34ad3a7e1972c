/*
 * Binds a ShotFilter to a filter-list item and writes the filter's name field into a TextView. A
 * static id table lets mapBindings also capture two views that have no binding expression.
 * setVariable with id 3 stores the filter and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the lock and sets the text when either bit is
 * present.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import filter.ShotFilter;
import flc.ast.R;

public class ItemShotFilterBindingImpl extends ItemShotFilterBinding {

    /**
     * Maps layout view ids to slots in the bindings array, so mapBindings records views that carry
     * no binding tag: iv_s in slot 3 and rl_s in slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_s, 3);
        sViewsWithIds.put(R.id.rl_s, 2);
    }

    // 0x1: filter changed, 0x2: full rebind
    public long mDirtyFlags = -1;
    public final TextView mboundView1;

    public ItemShotFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the LinearLayout root, 1 is the name TextView, and 2 and 3 are the
        // views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemShotFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots 3 and 2 are only cast into locals and are not kept as fields.
        ImageView filterImage = (ImageView) bindings[3];
        RelativeLayout filterLayout = (RelativeLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass to write the name even if no filter has been set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; OR keeps a pending 0x2, so after construction the flags become
        // 0x3.
        if (3 == variableId) {
            this.filter = (ShotFilter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a racing setVariable from being lost.
            mDirtyFlags = 0;
        }
        ShotFilter filter = this.filter;
        // With a null filter the name stays null, and that null is what goes to the text adapter.
        String filterName = null;

        // 0x3 is the filter bit plus the full-rebind bit; a pass with flags 0 leaves the text
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (filter != null) {
                    // read filter.name
                    filterName = filter.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, filterName);
        }
    }
}
