/*
 * Concrete binding for the video-to-GIF fragment. It stores the click listener passed under
 * variable id 1 and tracks rebinds with a dirty-flag word. invalidateAll sets the word to 0x2 and
 * requests a rebind. hasPendingBindings reports it as nonzero until executeBindings clears it, and
 * no view is changed in that pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import flc.ast.R;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentVideoToGifBindingImpl extends FragmentVideoToGifBinding {
    public long mDirtyFlags;
    /**
     * Six layout ids with indexes 1 to 6. The constructor receives the views directly and does not
     * read this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.textView1, 2);
        sViewsWithIds.put(R.id.ivCamera, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.gifRecordContainer, 5);
        sViewsWithIds.put(R.id.container5, 6);
    }

    public FragmentVideoToGifBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container, StkEvent5Container container5, FragmentContainerView fragmentContainer, AppCompatImageView imageView, TextView textView1, TextView textView2) {
        // Views pass through unchanged, so container5 and fragmentContainer keep their order here
        // as the superclass expects.
        super(bindingComponent, root, container, container5, fragmentContainer, imageView, textView1, textView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value. A nonzero result is enough for hasPendingBindings to
            // return true.
            mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted, and it must be a View.OnClickListener or the cast throws
        // ClassCastException. Any other id returns false. Storing the listener does not set the
        // dirty flags.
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

    @Override
    public final void executeBindings() {
        // The lock pairs with invalidateAll so a flag set on another thread is not lost halfway
        // through the reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
