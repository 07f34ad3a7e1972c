/*
 * Turns a fetched switch bean into a result for the wrapped callback, after passing the key and
 * the m.d form of the bean to i_2.O. Types 0, 1 and 2 run identical code and report a Boolean that
 * is true only when the bean's value is 1. Any other type reports the raw integer value. The
 * success flag and message are forwarded unchanged.
 */
package app.api;

import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.m;

import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;

public final class AppSwitchCallback implements IReqRetCallback {
    /**
     * Selects the reporting form: 0, 1 and 2 give a Boolean, and every other number gives an
     * Integer.
     */
    public final int type;
    public final String key;
    public final IReqRetCallback callback;

    public AppSwitchCallback(String str, IReqRetCallback iReqRetCallback, int i) {
        this.type = i;
        this.key = str;
        this.callback = iReqRetCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        switch (this.type) {
            case 0: {
                AppSwitchBean bean = (AppSwitchBean) result;
                boolean enabled = false;
                // A value of -1 skips the i_2.O call and reports false. For example, value 0 is
                // passed on and reports false, and value 1 is passed on and reports true.
                if (bean != null && bean.value != -1) {
                    if (bean.value == 1) {
                        enabled = true;
                    }
                    i_2.O(this.key, m.d(bean));
                }
                IReqRetCallback callback = this.callback;
                if (callback != null) {
                    callback.onResult(success, msg, Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            case 1: {
                AppSwitchBean bean = (AppSwitchBean) result;
                boolean enabled = false;
                if (bean != null && bean.value != -1) {
                    if (bean.value == 1) {
                        enabled = true;
                    }
                    i_2.O(this.key, m.d(bean));
                }
                IReqRetCallback callback = this.callback;
                if (callback != null) {
                    callback.onResult(success, msg, Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            case 2: {
                AppSwitchBean bean = (AppSwitchBean) result;
                boolean enabled = false;
                if (bean != null && bean.value != -1) {
                    if (bean.value == 1) {
                        enabled = true;
                    }
                    i_2.O(this.key, m.d(bean));
                }
                IReqRetCallback callback = this.callback;
                if (callback != null) {
                    callback.onResult(success, msg, Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            default: {
                AppSwitchBean bean = (AppSwitchBean) result;
                // 2 is reported when no switch info came back
                int value = 2;
                // Unlike the Boolean cases, -1 is not filtered here: a bean with value -1 still
                // reaches i_2.O and is reported as -1.
                if (bean != null) {
                    value = bean.value;
                    i_2.O(this.key, m.d(bean));
                }
                IReqRetCallback callback = this.callback;
                if (callback != null) {
                    callback.onResult(success, msg, Integer.valueOf(value));
                    return;
                }
                return;
            }
        }
    }
}
