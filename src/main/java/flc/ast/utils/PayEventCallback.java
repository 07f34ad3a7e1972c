/*
 * Carries the texts and the success callback for one pay request from TrialUtil.payForTrial and
 * reacts to the pay system's events. When onNoFreeNumber fires, it shows an XPopup confirm dialog
 * whose cancel path goes to PayCancelListener. A completed payment forwards straight to the
 * PaySuccessCallback.
 */
package flc.ast.utils;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.valtaza.usersysui.lib.base.a_2;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class PayEventCallback implements IUserSysEvent.IPayEventCallback1
{
    public final Activity activity;
    public final String cancelText;
    public final PaySuccessCallback callback;
    public final String confirmText;
    public final String content;
    public final String title;

    public PayEventCallback( Activity activity, String title, String content, String confirmText, String cancelText, PaySuccessCallback paySuccessCallback) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.callback = paySuccessCallback;
    }

    @Override // stark.common.basic.event.usersys.IUserSysEvent.IPayEventCallback1
    public final boolean onNoFreeNumber() {
        // The texts go in title, content, cancel, confirm order, and the method returns true after
        // showing the prompt.
        new XPopup.Builder(this.activity).asConfirm(this.title, this.content, this.cancelText, this.confirmText, new a_2(this, 9), new PayCancelListener(this), false).show();
        return true;
    }

    @Override // stark.common.basic.event.usersys.IUserSysEvent.IPayEventCallback1
    public final void onPayOk(boolean success) {
        this.callback.onPaid();
    }
}
