/*
 * Binding for the video-to-GIF editing fragment. It finds its own views by running
 * ViewDataBinding.mapBindings over the root. It then casts the resulting slots into the typed
 * superclass fields and holds the inner content layout itself. The constructor registers the root
 * tag and calls invalidateAll. The next executeBindings pass takes the dirty bits under the lock,
 * and if bit 0x1 is set it installs a 20 dp square GradientDrawable as the content layout's
 * divider. No variables or observable fields feed into that pass.
 */
package flc.ast.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexboxLayout;
import flc.ast.R;

public class FragmentEditVideoGifBindingImpl extends FragmentEditVideoGifBinding {

    /**
     * Starts at -1 (all bits set) so the object counts as pending from creation. The constructor's
     * invalidateAll then narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout contentLayout;
    /**
     * Maps each layout id to its slot in the bindings array, using slots 2 to 12. Slots 0 and 1
     * are used by the private constructor as the two LinearLayouts.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.videoView, 2);
        viewIds.put(R.id.playButton, 3);
        viewIds.put(R.id.speedSeekBar, 4);
        viewIds.put(R.id.durationText, 5);
        viewIds.put(R.id.currentTimeText, 6);
        viewIds.put(R.id.intervalText, 7);
        viewIds.put(R.id.intervalOption3, 8);
        viewIds.put(R.id.intervalOption1, 9);
        viewIds.put(R.id.intervalOption2, 10);
        viewIds.put(R.id.timeSeekBar, 11);
        viewIds.put(R.id.intervalGroup, 12);
    }

    public FragmentEditVideoGifBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree and fills a 13-slot array. Its length must exceed the
        // highest index in viewIds, which is 12.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, viewIds));
    }

    private FragmentEditVideoGifBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are cast by the index viewIds gave each id. For example, slot 12 (intervalGroup)
        // becomes the FlexboxLayout argument and slot 11 (timeSeekBar) becomes the
        // AppCompatSeekBar. A mismatch between a slot's view and its cast throws
        // ClassCastException.
        super(component, view, (FlexboxLayout) bindings[12], (ImageView) bindings[3], (SeekBar) bindings[4], (AppCompatSeekBar) bindings[11], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (VideoView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then queues the first
        // pass, which is the one that installs the divider.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so any earlier bits are dropped. Bit 0x1 is the only
                // bit executeBindings acts on.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared inside the lock, and the views are updated outside it.
        // A call to invalidateAll during the update sets fresh bits and triggers another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Empty drawable used only as a fixed-size spacer between children
            LinearLayout layout = this.contentLayout;
            // Converts 20 dp to pixels for the current screen density. For example, at density 3.0
            // the result is 60 px.
            int size = SizeUtils.dp2px(20);
            GradientDrawable divider = new GradientDrawable();
            // Equal width and height make the spacer square, so a horizontal or vertical layout
            // gets the same gap.
            divider.setSize(size, size);
            layout.setDividerDrawable(divider);
        }
    }
}
