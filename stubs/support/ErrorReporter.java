// Stand-in for an SDK's error reporter (not served here under this name).
package support;

import android.util.Log;

public final class ErrorReporter {
    /** Logs the error; the caller goes on. */
    public static void report(Throwable error) {
        Log.w("ErrorReporter", error);
    }
}
