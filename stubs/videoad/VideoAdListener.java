// Stand-in for an ad SDK's video-ad listener under the invented name the app implements (not served here).
package videoad;

public interface VideoAdListener {
    /** Whether the video ad plays in a loop. */
    boolean isLooping();
}
