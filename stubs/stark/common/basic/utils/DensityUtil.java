// Stand-in for the stark framework's DensityUtil (the maker's library, not available here): screen size in pixels.
package stark.common.basic.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class DensityUtil {

    /** Full screen width in px (the name's spelling is the callers'). */
    public static int getWith(Context context) {
        return getScreenSize(context).x;
    }

    /** Full screen height in px, including system bars. */
    public static int getHeight(Context context) {
        return getScreenSize(context).y;
    }

    private static Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            point.x = context.getResources().getDisplayMetrics().widthPixels;
            point.y = context.getResources().getDisplayMetrics().heightPixels;
        }
        return point;
    }
}
