// Stand-in for the user system UI library (com.valtaza.usersysui): the modify-phone screen (not served here).
package com.valtaza.usersysui.lib.base;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseModifyPhoneFragment extends BaseNoModelFragment<ViewDataBinding> {
}
