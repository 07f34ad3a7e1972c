/*
 * Binds the app server base API to the KmApiService Retrofit interface, built by initRetrofit
 * against the given base URL.
 */
package app.api;

import stark.common.apis.stk.KmApiService;
import stark.common.basic.appserver.AppServerBaseApi;

public final class KmApi extends AppServerBaseApi {
    public KmApi(String baseUrl) {
        super(baseUrl);
    }

    @Override
    public final Object createApiService() {
        return initRetrofit(this.baseUrl).create(KmApiService.class);
    }
}
