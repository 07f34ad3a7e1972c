// Stand-in for OkHttp's internal Util.closeQuietly under the invented name the glue calls (not served here).
package netutil;

import java.io.Closeable;

public final class IoUtils {
    /** Closes c, ignoring a checked failure; null is allowed. */
    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // nothing to do
        }
    }
}
