/*
 * Binds a VipBean to a card with a RoundImageView thumbnail and an StkTextView name. setVariable
 * with id 3 stores the bean and sets dirty bit 0x1, and invalidateAll sets 0x2; both request a
 * rebind. executeBindings copies and clears the flags under the lock, then fills the views only if
 * a bit is set and a bean is present. When the bean has no filter, the thumbnail is loaded
 * straight from thumb_url; otherwise the loading is handed to RxUtil.create with a
 * FilterThumbLoader built from the view and the bean.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import flc.ast.R;
import flc.ast.bean.VipBean;
import flc.ast.utils.FilterThumbLoader;
import flc.ast.utils.ImageLoader;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkFrameLayout;

public class ItemVipBindingImpl extends ItemVipBinding {

    /**
     * Gives mapBindings the slots for views without binding expressions: vipText goes to slot 3
     * and ivCollect to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipText, 3);
        sViewsWithIds.put(R.id.ivCollect, 4);
    }

    // 0x1: vip changed, 0x2: full rebind
    public long mDirtyFlags = -1;
    public final RoundImageView mboundView1;
    public final StkTextView mboundView2;

    public ItemVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the StkFrameLayout root, 1 is the thumbnail, 2 is the name text, and 3
        // and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots 4 and 3 are cast into locals only; no field keeps them.
        AppCompatImageView vipImage = (AppCompatImageView) bindings[4];
        AppCompatTextView vipText = (AppCompatTextView) bindings[3];
        ((StkFrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (StkTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first pass, although that pass writes nothing until a bean has been set.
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
        // Only id 3 is accepted; other ids return false and leave the flags as they are.
        if (3 == variableId) {
            this.vip = (VipBean) variable;
            synchronized (this) {
                // ORing keeps a pending full rebind, so after construction 0x2 | 0x1 gives 0x3.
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
            // Reading and zeroing under one lock means a bean set during this pass marks the flags
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        VipBean vip = this.vip;
        String vipName = null;

        // This test admits a null bean, but the second test below also needs the bean, so in that
        // case the name is never written.
        if ((dirtyFlags & 0x3L) != 0) {



                // vipName is read here so that the same bean object supplies both the name and the
                // thumbnail below.
                if (vip != null) {
                    // read vip.name
                    vipName = vip.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0 && vip != null) {
            // Runs on a vip change (0x1) or a full rebind (0x2) once a vip is set.
            RoundImageView thumbView = this.mboundView1;
            // without a filter the thumbnail url is shown directly
            if (vip.filter == null) {
                ImageLoader.loadImage(thumbView, vip.thumb_url);
            } else {
                RxUtil.create(new FilterThumbLoader(thumbView, vip));
            }
            // Set in the same block as the thumbnail, so the name and the image always change
            // together for one bean.
            TextViewBindingAdapter.setText(this.mboundView2, vipName);
        }
    }
}
