// Stand-in for the stark framework (the maker's library, not served by any registry): AppServerBaseApi.
package stark.common.basic.appserver;

import stark.common.basic.retrofit.BaseApi;

/** A server API at baseUrl whose requests go through the service createApiService() makes. */
public abstract class AppServerBaseApi<S> extends BaseApi {

    protected final String baseUrl;

    public AppServerBaseApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    protected abstract S createApiService();
}
