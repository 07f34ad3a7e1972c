// Stand-in for OkHttp's Http2Connection.ReaderRunnable (not served here under this name).
package common;

import http2.MultiplexedConnection;

public class ConnectionHolder {
    public MultiplexedConnection connection;
}
