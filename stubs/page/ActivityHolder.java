// Stand-in for an SDK's holder of its current screen (not served here under this name).
package page;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;
}
