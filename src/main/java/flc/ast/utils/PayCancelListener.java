/*
 * Handles the cancel button of the pay prompt by reporting a stat event through EventStatProxy. If
 * that event reports OK, StatOkCallback runs the original PaySuccessCallback, so cancelling can
 * still end in onPaid.
 */
package flc.ast.utils;

import com.lxj.xpopup.interfaces.OnCancelListener;

import stark.common.basic.event.EventStatProxy;

public final class PayCancelListener implements OnCancelListener
{
    public final PayEventCallback owner;

    public PayCancelListener( PayEventCallback payEventCallback) {
        this.owner = payEventCallback;
    }

    @Override // com.lxj.xpopup.interfaces.OnCancelListener
    public final void onCancel() {
        EventStatProxy eventStatProxy = EventStatProxy.getInstance();
         PayEventCallback payEventCallback = this.owner;
        eventStatProxy.statEvent4(payEventCallback.activity, new StatOkCallback(this));
    }
}
