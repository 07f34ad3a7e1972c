// Stand-in for the stark resource API's result callback (the maker's library, not served by any registry).
package callback;

/** The answer to a resource API request: success, the message and the data. */
public interface IResultCallback {
    void onResult(boolean success, String msg, Object data);
}
