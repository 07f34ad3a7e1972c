// Stand-in for OkHttp 3's ConnectionPool (not served here under this name).
package connection;

import java.util.ArrayDeque;
import java.util.Deque;

import okhttp3.internal.Util;

/** Idle connections kept for reuse; BulkTaskRunnable kind 4 is its cleanup loop. */
public class ConnectionPool {
    public int maxIdleConnections;
    public long keepAliveNs;
    public final Deque<PooledConnection> connections = new ArrayDeque<>();
    public boolean cleanupRunning;

    public int countCalls(PooledConnection connection, long now) {
        return connection.calls;
    }

    /** Closes and drops every idle connection. */
    public void evictAll() {
        synchronized (this) {
            for (java.util.Iterator<PooledConnection> i = connections.iterator(); i.hasNext(); ) {
                PooledConnection connection = i.next();
                if (connection.calls == 0) {
                    i.remove();
                    Util.closeQuietly(connection.socket());
                }
            }
        }
    }
}
