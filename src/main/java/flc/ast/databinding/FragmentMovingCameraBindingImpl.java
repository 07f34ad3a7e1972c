/*
 * Concrete binding for the moving-camera fragment: a search field, an event container, a fragment
 * container, three image views and a text view. It accepts only the click listener under variable
 * id 1, which is stored in a clickListener field inherited from FragmentMovingCameraBinding.
 * Rebinds are tracked with one dirty-flag word: invalidateAll sets it to 2, executeBindings clears
 * it, and hasPendingBindings tests it for nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import flc.ast.R;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;

public class FragmentMovingCameraBindingImpl extends FragmentMovingCameraBinding {
    public long dirtyFlags;
    /**
     * Seven layout ids with indexes 1 to 7, one for each constructor view. The constructor itself
     * is passed the views already resolved.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.searchButton, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.searchEdit, 3);
        viewIds.put(R.id.vipView, 4);
        viewIds.put(R.id.collectionView, 5);
        viewIds.put(R.id.ivCamera, 6);
        viewIds.put(R.id.fragmentContainer, 7);
    }

    public FragmentMovingCameraBindingImpl(DataBindingComponent component, View view, EditText mboundView1, StkEvent1Container mboundView2, FragmentContainerView mboundView3, AppCompatImageView mboundView4, AppCompatImageView mboundView5, AppCompatImageView mboundView6, StkTextView mboundView7) {
        // Seven views are forwarded in order: an EditText, a StkEvent1Container, a
        // FragmentContainerView, three AppCompatImageViews and a StkTextView.
        super(component, view, mboundView1, mboundView2, mboundView3, mboundView4, mboundView5, mboundView6, mboundView7);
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
            // The specific bit does not matter here, because executeBindings zeroes the whole
            // word.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. Passing a non-listener under id 1 throws ClassCastException
        // at the cast.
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
