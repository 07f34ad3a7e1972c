// Stand-in for OkHttp's RealConnection (not served here under this name).
package connection;

import java.net.Socket;

public class PooledConnection {
    private Socket socket;
    /** Calls carried now. */
    public int calls;
    /** When the last call ended, System.nanoTime(). */
    public long idleAtNs = System.nanoTime();

    public Socket socket() {
        return socket;
    }
}
