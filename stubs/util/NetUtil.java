// Stand-in for OkHttp's internal Util (not served here under this name).
package util;

import java.net.Socket;

public final class NetUtil {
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
