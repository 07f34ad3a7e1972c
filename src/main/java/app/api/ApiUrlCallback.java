/*
 * Turns a raw server response into an IReqRetCallback result that carries only a URL string. A
 * null response is reported as a failure with the transport message. Otherwise success depends
 * only on the response code being zero, and the data is cast to ApiUrl so that its url can be
 * read.
 */
package app.api;

import stark.common.apis.stk.bean.ApiUrl;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public final class ApiUrlCallback implements BaseApi.IObserverCallback {
    public final IReqRetCallback callback;

    public ApiUrlCallback(IReqRetCallback iReqRetCallback) {
        this.callback = iReqRetCallback;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        AppServerBaseApiRet appServerBaseApiRet = (AppServerBaseApiRet) result;
        // When no callback is set, the response is dropped without any further work.
        if (this.callback != null) {
            if (appServerBaseApiRet == null) {
                this.callback.onResult(false, msg, null);
                return;
            }
            IReqRetCallback iReqRetCallback = this.callback;
            // code 0 means the request succeeded
            boolean ok = true;
            if (appServerBaseApiRet.code != 0) {
                ok = false;
            }
            // The incoming success flag is not used here; the result is decided by code alone, so
            // code 0 gives true and code 5 gives false.
            iReqRetCallback.onResult(ok, appServerBaseApiRet.message, ((ApiUrl) appServerBaseApiRet.data).url);
        }
    }
}
