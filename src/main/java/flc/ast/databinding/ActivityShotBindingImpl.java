/*
 * Builds the shooting screen's binding from an inflated root. A static map sends each view id to a
 * slot, mapBindings fills a 16-slot array from the view tree, and the private constructor casts
 * each slot to its field. The layout has no variables or expressions, so the only state is one
 * dirty flag: construction and invalidateAll set it, and executeBindings clears it. Access to the
 * flag is synchronized on the instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

public class ActivityShotBindingImpl extends ActivityShotBinding {
    /**
     * Holds 0x1 while a rebind is pending and 0 once executeBindings has run. It is read and
     * written only under synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Maps a view id to its slot in the bindings array; a view missing from this map gets no slot.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivAlbum, 2);
        sViewsWithIds.put(R.id.ivFilter, 3);
        sViewsWithIds.put(R.id.ivLivePhoto, 4);
        sViewsWithIds.put(R.id.ivShot, 5);
        sViewsWithIds.put(R.id.modeContainer, 6);
        sViewsWithIds.put(R.id.pbRecord, 7);
        sViewsWithIds.put(R.id.previewImage, 8);
        sViewsWithIds.put(R.id.previewLayout, 9);
        sViewsWithIds.put(R.id.rvFilter, 10);
        sViewsWithIds.put(R.id.tvFlash, 11);
        sViewsWithIds.put(R.id.tvModePhoto, 12);
        sViewsWithIds.put(R.id.tvModeTip, 13);
        sViewsWithIds.put(R.id.tvRecordTime, 14);
        sViewsWithIds.put(R.id.tvSticker, 15);
    }

    public ActivityShotBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 16 slots, the root plus the fifteen mapped views. For example, the view with
        // id ivShot lands in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityShotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers in the static map; if a slot changes there, the
        // matching cast here must change with it.
        super(bindingComponent, root, (CameraView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (ProgressBar) bindings[7],
                (ImageView) bindings[8], (FrameLayout) bindings[9], (RecyclerView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
        // Clears the tag the inflater left on the root before setRootTag attaches this binding to
        // the root view.
        root.setTag(null);
        setRootTag(root);
        // Sets the pending flag and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, so only the flag write is serialized.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can ever trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions: a pass only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
