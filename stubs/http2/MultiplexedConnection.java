// Stand-in for OkHttp's Http2Connection (not served here under this name).
package http2;

import java.io.IOException;

public abstract class MultiplexedConnection {
    /** The peer's host, for thread names. */
    public String name;

    /** Sends a PING frame, or a reply to one, carrying the two payload words. */
    public abstract void writePing(boolean reply, int payload1, int payload2) throws IOException;
}
