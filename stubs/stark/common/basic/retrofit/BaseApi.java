// Stand-in for the stark framework (the maker's library, not served by any registry): BaseApi, the Retrofit base of its server APIs.
package stark.common.basic.retrofit;

import retrofit2.Retrofit;

/** Builds the Retrofit of a server API; answers arrive at an IObserverCallback. */
public abstract class BaseApi {

    protected Retrofit initRetrofit(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).build();
    }

    /** The raw answer of a request: the transport's success and message, and the answer object. */
    public interface IObserverCallback<T> {
        void onResult(boolean success, String msg, T result);
    }
}
