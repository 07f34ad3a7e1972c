/*
 * Invoked by PayEventCallback.onPayOk and StatOkCallback.onStatOKCb to continue the action that
 * was paid for.
 */
package flc.ast.utils;

public interface PaySuccessCallback
{
    void onPaid();
}
