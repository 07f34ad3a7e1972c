/*
 * Completes the cancel path of the pay prompt. When the stat event reports OK, it reaches through
 * PayCancelListener to PayEventCallback and calls its PaySuccessCallback.
 */
package flc.ast.utils;

import stark.common.basic.event.IEventStat;

public final class StatOkCallback implements IEventStat.IStatEventCallback
{
    public final PayCancelListener owner;

    public StatOkCallback( PayCancelListener payCancelListener) {
        this.owner = payCancelListener;
    }

    @Override // stark.common.basic.event.IEventStat.IStatEventCallback
    public final void onStatOKCb() {
        this.owner.owner.callback.onPaid();
    }
}
