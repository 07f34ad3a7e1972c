/*
 * Resolves the switch keyed by getPaySwitch (type 0) or by getFreeNumUseSwitch (any other type)
 * into a Boolean for the wrapped callback. A fresh bean is passed through m.d to i_2.P under a key
 * built by AppSwitchApi.a. Without a fresh bean, the string that i_2.A returns for that key is
 * read back through m.a instead. The switch counts as off only when the bean's value is exactly 0,
 * so having neither a bean nor a stored string leaves it on.
 */
package app.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.m;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;

public final class SwitchStateCallback implements IReqRetCallback {
    public final int type;
    public final IReqRetCallback callback;

    public SwitchStateCallback(IReqRetCallback iReqRetCallback, int i) {
        this.type = i;
        this.callback = iReqRetCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        AppSwitchBean appSwitchBean;
        boolean enabled;
        switch (this.type) {
            case 0:
                appSwitchBean = (AppSwitchBean) result;
                String payKey = AppSwitchApi.a("getPaySwitch");
                // without a fresh result the cached one is used, defaulting to on
                boolean payEnabled = true;
                if (appSwitchBean != null) {
                    i_2.P(payKey, m.d(appSwitchBean));
                    // Only 0 turns the switch off; values 1, 2 or -1 all leave it enabled.
                    if (appSwitchBean.value == 0) {
                        payEnabled = false;
                    }
                } else {
                    String payCached = i_2.A(payKey);
                    if (!TextUtils.isEmpty(payCached)) {
                        if (((AppSwitchBean) m.a(payCached, AppSwitchBean.class)).value == 0) {
                            payEnabled = false;
                        }
                    }
                }
                enabled = payEnabled;
                if (this.callback != null) {
                    // The success flag and message come from the request, even when the answer was
                    // taken from the stored string.
                    this.callback.onResult(success, msg, Boolean.valueOf(enabled));
                    return;
                }
                return;
            // Every type other than 0 lands here, so an unexpected type reads the free-use switch.
            default:
                appSwitchBean = (AppSwitchBean) result;
                String freeNumKey = AppSwitchApi.a("getFreeNumUseSwitch");
                boolean freeNumEnabled = true;
                if (appSwitchBean != null) {
                    i_2.P(freeNumKey, m.d(appSwitchBean));
                    if (appSwitchBean.value == 0) {
                        freeNumEnabled = false;
                    }
                } else {
                    String freeNumCached = i_2.A(freeNumKey);
                    if (!TextUtils.isEmpty(freeNumCached)) {
                        if (((AppSwitchBean) m.a(freeNumCached, AppSwitchBean.class)).value == 0) {
                            freeNumEnabled = false;
                        }
                    }
                }
                enabled = freeNumEnabled;
                if (this.callback != null) {
                    this.callback.onResult(success, msg, Boolean.valueOf(enabled));
                    return;
                }
                return;
        }
    }
}
