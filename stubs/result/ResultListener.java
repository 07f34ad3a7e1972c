// Stand-in for an SDK's result listener under the invented name the glue implements (not served here).
package result;

/** No member of it is overridden by the glue. */
public interface ResultListener {
}
