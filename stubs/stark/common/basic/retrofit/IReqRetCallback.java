// Stand-in for the stark framework (the maker's library, not served by any registry): IReqRetCallback.
package stark.common.basic.retrofit;

/** The outcome of a request to the maker's servers: success, the message and the unwrapped data. */
public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}
