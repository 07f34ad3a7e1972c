// Stand-in for an ad SDK's listener under the invented name the app implements (not served here).
package ad;

/** No member of it is overridden by the app. */
public interface AdListener {
}
