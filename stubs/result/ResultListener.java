// Stand-in for an SDK's result listener under the invented name the app implements (not served here).
package result;

/** No member of it is overridden by the app. */
public interface ResultListener {
}
