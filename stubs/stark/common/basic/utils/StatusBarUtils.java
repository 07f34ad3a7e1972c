// Stand-in for the stark framework's StatusBarUtils (the maker's library, not available here): status bar look.
package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

public class StatusBarUtils {

    private final Activity activity;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /** Makes the status bar transparent and lets the content draw behind it (edge to edge). */
    public void init() {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** dark true gives dark status bar icons and text (for light backgrounds), false light ones. */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(dark);
    }
}
