/*
 * Forwards a server response whose data is a string to the wrapped callback. Non-empty strings are
 * first handed to i_2.O under the given key. A null response becomes a failure with the transport
 * message; otherwise the original success flag and the response message are passed on.
 */
package app.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.i_2;

import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public final class CacheStringCallback implements BaseApi.IObserverCallback {
    public final IReqRetCallback callback;
    public final String key;

    public CacheStringCallback(String key, IReqRetCallback callback) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onResult(boolean success, String msg, Object result) {
        AppServerBaseApiRet appServerBaseApiRet = (AppServerBaseApiRet) result;
        if (this.callback != null) {
            if (appServerBaseApiRet == null) {
                this.callback.onResult(false, msg, null);
                return;
            }
            // Null or empty data skips i_2.O but is still forwarded to the callback.
            if (!TextUtils.isEmpty((CharSequence) appServerBaseApiRet.data)) {
                i_2.O(this.key, (String) appServerBaseApiRet.data);
            }
            this.callback.onResult(success, appServerBaseApiRet.message, (String) appServerBaseApiRet.data);
        }
    }
}
