/*
 * Abstract base that holds the ShotFilter bound into a filter-list item; the Impl subclass shows
 * its name.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import filter.ShotFilter;

public abstract class ItemShotFilterBinding extends ViewDataBinding {

    public ShotFilter filter;

    public ItemShotFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
