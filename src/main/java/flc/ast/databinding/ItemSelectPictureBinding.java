/*
 * Abstract base that holds the SelectMediaEntity bound into the picture-select item; the Impl
 * subclass reads its path when it rebinds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtaza.picselect.entity.SelectMediaEntity;

public abstract class ItemSelectPictureBinding extends ViewDataBinding {

    public SelectMediaEntity media;

    public ItemSelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
