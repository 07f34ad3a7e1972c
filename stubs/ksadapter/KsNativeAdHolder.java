// Stand-in for the GroMore Kuaishou ad adapter (not served here): the native ad holder.
package ksadapter;

public class KsNativeAdHolder {
    /** The loaded ad; null when none. */
    public NativeAd nativeAd;

    public interface NativeAd {
        void setVideoPlayListener(Object listener);
    }
}
