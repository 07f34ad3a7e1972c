// Stand-in for the stark framework's ad and statistics proxy (the maker's ad service, not available here): it shows no ad.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/** No ad service is connected: ad containers stay empty and no ad is ever reported as watched. */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would fill container with a banner ad; leaves it as it is. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Would fill container with a native ad; leaves it as it is. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }

    /** Would show an ad to watch and then call callback.onStatOKCb(); no ad is shown, so it is never called. */
    public void statEvent4(Activity activity, IEventStat.IStatEventCallback callback) {
    }
}
