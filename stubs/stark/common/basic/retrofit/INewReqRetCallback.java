// Stand-in for the maker's stark framework's request-result callback with a numeric code (not served here).
package stark.common.basic.retrofit;

public interface INewReqRetCallback {
    void onResult(int code, String msg, Object data);
}
