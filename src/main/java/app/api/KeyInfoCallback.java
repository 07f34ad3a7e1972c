/*
 * Unwraps a server response into the KmKeyInfo it carries and reports it to the key info callback.
 * A null response is turned into a failure with the transport message.
 */
package app.api;

import keyinfo.KeyInfoResultCallback;

import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;

public final class KeyInfoCallback implements BaseApi.IObserverCallback {
    /**
     * Must be non-null, because onResult calls it without checking.
     */
    public final KeyInfoResultCallback callback;

    public KeyInfoCallback(KeyInfoResultCallback keyInfoResultCallback) {
        this.callback = keyInfoResultCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        AppServerBaseApiRet appServerBaseApiRet = (AppServerBaseApiRet) result;
        if (appServerBaseApiRet == null) {
            this.callback.onResult(false, msg, null);
            return;
        }
        this.callback.onResult(success, appServerBaseApiRet.message, (KmKeyInfo) appServerBaseApiRet.data);
    }
}
