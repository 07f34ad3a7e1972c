// Stand-in for the GroMore Kuaishou ad adapter (not served here): the full-screen video ad loader.
package ksadapter;

public class KsFullVideoLoader {
    /** The loaded ad; null when none. */
    public FullScreenVideoAd fullScreenVideoAd;

    public interface FullScreenVideoAd {
        void setFullScreenVideoAdInteractionListener(Object listener);
    }
}
