// Stand-in for the stark framework's LogUtil (the maker's library, not available here): logcat output.
package stark.common.basic.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    /** Logs the values joined by spaces at error level. */
    public static void e(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(msg);
        }
        Log.e(TAG, sb.toString());
    }
}
