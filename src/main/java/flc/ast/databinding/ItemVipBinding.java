/*
 * Abstract base that holds the VipBean bound into a VIP item layout; the Impl subclass reads its
 * fields on each rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import flc.ast.bean.VipBean;

public abstract class ItemVipBinding extends ViewDataBinding {

    public VipBean vip;

    public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
