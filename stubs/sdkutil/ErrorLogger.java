// Stand-in for the Alipay SDK's error logger under the invented name the app calls (not served here).
package sdkutil;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable t) {
        Log.e("ErrorLogger", "error", t);
    }
}
