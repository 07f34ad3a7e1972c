/*
 * Abstract base that holds the File bound into the live item layout; its Impl subclass reads it
 * when it rebinds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.io.File;

public abstract class ItemLiveBinding extends ViewDataBinding {

    public File file;

    public ItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
