/*
 * Fills a video-selection cell from a SelectMediaEntity: the path goes to a RoundImageView through
 * ImageLoader.loadImage, and the duration, formatted by TimeUtil.getMmss, goes to a TextView.
 * setVariable stores media under id 5 and sets dirty bit 0x1, and it also accepts id 2 without
 * storing it. invalidateAll sets full-rebind bit 0x4. executeBindings copies and clears the flags
 * under the object lock and updates both views together when bit 0x1 or 0x4 is set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.utils.ImageLoader;

import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;

public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding {

    // 0x1: media changed, 0x4: full rebind
    public long mDirtyFlags = -1;
    public final RoundImageView mboundView1;
    public final TextView mboundView2;

    public ItemSelectVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the StkConstraintLayout root, index 1 is the thumbnail and index
        // 2 is the duration text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((StkConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes the first pass write both views even if no media has been set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit in this class, and together with 0x1 it forms the mask
            // 0x5 used below.
            mDirtyFlags = 4;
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
        // Media uses id 5 and ORs in 0x1, so a pending 0x4 becomes 0x5 and both causes are kept.
        if (5 == variableId) {
            this.mMedia = (SelectMediaEntity) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // accepted but not used by this layout
            String name = (String) variable;
        }
        else {
            // Any id other than 5 or 2 returns false with no side effects.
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
            // Zeroing under the same lock as the read means a concurrent setVariable sets its bit
            // again and triggers another pass.
            mDirtyFlags = 0;
        }
        String javaLangStringTimeUtilGetMmssMediaDuration = null;
        SelectMediaEntity media = mMedia;
        // Defaults to 0, so with null media TimeUtil.getMmss still runs on 0 and the text view
        // gets that result rather than null.
        long mediaDuration = 0;
        String mediaPath = null;

        // Both views share one dirty test: a change to media always refreshes the image and the
        // duration text together.
        if ((dirtyFlags & 0x5L) != 0) {



                // Duration and path are read from the same media object, so the two views always
                // reflect one entity.
                if (media != null) {
                    // read media.duration
                    mediaDuration = media.getDuration();
                    // read media.path
                    mediaPath = media.getPath();
                }


                // read stark.common.basic.utils.TimeUtil.getMmss(mediaDuration)
                javaLangStringTimeUtilGetMmssMediaDuration = TimeUtil.getMmss(mediaDuration);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.loadImage(this.mboundView1, mediaPath);
            this.mboundView2.setText(javaLangStringTimeUtilGetMmssMediaDuration);
        }
    }
}
