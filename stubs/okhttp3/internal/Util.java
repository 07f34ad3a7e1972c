// Stand-in for OkHttp's internal Util (okhttp3.internal.Util; replaced with the rest of okhttp3 here).
package okhttp3.internal;

import java.io.Closeable;
import java.net.Socket;

public final class Util {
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

    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Exception ignored) {
            // closing anyway
        }
    }
}
