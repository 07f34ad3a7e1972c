// Stand-in for the maker's splash-ad listener under the invented name the app implements (not served here).
package splash;

import android.widget.FrameLayout;

import stark.common.core.base.OnAdShowListener;
import stark.common.core.splash.ADBaseSplashActivity;

public interface SplashListener {
    void onSplashAdShown(ADBaseSplashActivity activity, FrameLayout adLayout, String id, OnAdShowListener onAdShowListener);
}
