// Stand-in for the Alipay SDK's mobile RPC factory under the obfuscated name the app calls (not served here).
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class h_2 {
    public h_2(Context context) {
    }

    /** The service interface for the gateway in params; no request leaves the machine here, so every call fails as unreachable. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service, ab params) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            throw new IllegalStateException("RPC gateway not reachable: " + params.url);
        });
    }
}
