// Stand-in for an SDK's error log (not served here under this name).
package logging;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable error) {
        Log.e("ErrorLogger", "", error);
    }
}
