/*
 * Holds the view references for the image-model make screen and keeps two included sub-layouts in
 * step with it. The screen binds no variables of its own. Its dirty bits only record a full
 * invalidation or a change reported from an included binding. Invalidating, checking for pending
 * work, rebinding and setting the lifecycle owner are each passed on to both included bindings,
 * after this binding's own step.
 */
package com.valtaza.imgmodel.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.valtaza.imgmodel.lib.BR;
import com.valtaza.imgmodel.lib.R;
import com.valtaza.imgmodel.lib.core.ImgModelView;

import stark.common.basic.view.StkTextView;

public class ActivityImgModelMakeBindingImpl extends ActivityImgModelMakeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine view slots in all. The title layout is included inside the view at slot 1 and is
        // stored at slot 3. The replace-text layout is included inside slot 2 and is stored at
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_im_txt_img_title"},
            new int[] {3}, 
            new int[] {R.layout.layout_im_txt_img_title});
        sIncludes.setIncludes(2, 
            new String[] {"layout_im_replace_txt"},
            new int[] {4}, 
            new int[] {R.layout.layout_im_replace_txt});
        sViewsWithIds = new SparseIntArray();
        // The four remaining views are looked up by resource id into slots 5 to 8, after the two
        // include slots.
        sViewsWithIds.put(R.id.imModelView, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.layout_pic_sel, 7);
        sViewsWithIds.put(R.id.layout_resolution_sel, 8);
    }

    /**
     * Bits 0x1 and 0x2 are set by onFieldChange for local fields 0 and 1, and 0x4 marks a full
     * invalidation. It is read and written only under the lock on this.
     */
    public long mDirtyFlags;

    public ActivityImgModelMakeBindingImpl(DataBindingComponent bindingComponent, View root, ImgModelView imModelView,
            LayoutImReplaceTxtBinding imTxtImgWrapper, LayoutImTxtImgTitleBinding imTxtImgTitle,
            RecyclerView recyclerView, TitleBar titleBar, StkTextView tvMake) {
        super(bindingComponent, root, imModelView, imTxtImgWrapper, imTxtImgTitle, recyclerView, titleBar, tvMake);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any earlier bits are replaced. The includes are
                // invalidated after the lock is released.
                mDirtyFlags = 0x4L;
        }
        imTxtImgTitle.invalidateAll();
        imTxtImgWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (imTxtImgTitle.hasPendingBindings()) {
            return true;
        }
        if (imTxtImgWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imTxtImgTitle.setLifecycleOwner(lifecycleOwner);
        imTxtImgWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) on field 0 or 1 marks this binding dirty.
                // Any other field id, or any other local field, returns false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared first. Because no views of this layout are bound from expressions,
        // the only remaining work is rebinding the two includes, title before replace-text.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(imTxtImgTitle);
        executeBindingsOn(imTxtImgWrapper);
    }
}
