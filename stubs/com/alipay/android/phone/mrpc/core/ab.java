// Stand-in for the Alipay SDK's mobile RPC parameters under the obfuscated name the app calls (not served here).
package com.alipay.android.phone.mrpc.core;

public class ab {
    /** The RPC gateway URL. */
    public String url;

    public void a(String url) {
        this.url = url;
    }
}
