/*
 * Abstract base that holds the File bound into the GIF item layout; its Impl subclass reads it on
 * each rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.io.File;

public abstract class ItemGifBinding extends ViewDataBinding {

    public File file;

    public ItemGifBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
