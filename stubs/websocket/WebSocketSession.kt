// Stand-in for OkHttp's internal RealWebSocket under the invented name the app uses (not served here).
package websocket

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.net.ProtocolException
import okhttp3.Response
import okhttp3.internal.connection.Exchange

/** A client web socket: checks the upgrade answer, takes the connection's streams, reads them until the peer stops. */
class WebSocketSession(val listener: Listener) {
    interface Listener {
        fun onOpen(webSocket: WebSocketSession, response: Response)

        fun onFailure(webSocket: WebSocketSession, t: Throwable, response: Response?)
    }

    class Streams(val input: InputStream, val output: OutputStream) : Closeable {
        override fun close() {
            input.close()
            output.close()
        }
    }

    private var name: String? = null
    private var streams: Streams? = null

    /** Accepts only "101 Switching Protocols" with Connection: Upgrade and Upgrade: websocket, on an exchange. */
    fun checkUpgrade(response: Response, exchange: Exchange?) {
        if (response.code != 101) {
            throw ProtocolException("Expected HTTP 101 response but was '${response.code}'")
        }
        if (!"Upgrade".equals(response.header("Connection"), ignoreCase = true)) {
            throw ProtocolException("Expected 'Connection' header value 'Upgrade' but was '${response.header("Connection")}'")
        }
        if (!"websocket".equals(response.header("Upgrade"), ignoreCase = true)) {
            throw ProtocolException("Expected 'Upgrade' header value 'websocket' but was '${response.header("Upgrade")}'")
        }
        if (exchange == null) {
            throw ProtocolException("Web Socket exchange missing: bad interceptor?")
        }
    }

    fun initStreams(name: String, streams: Streams) {
        this.name = name
        this.streams = streams
    }

    /** Reads (and drops: frames are not decoded here) until the peer closes, then closes the streams. */
    fun readLoop() {
        val streams = this.streams!!
        streams.use { while (it.input.read() != -1) Unit }
    }

    /** Closes the streams and tells the listener. */
    fun fail(e: Exception, response: Response?) {
        streams?.close()
        listener.onFailure(this, e, response)
    }
}
