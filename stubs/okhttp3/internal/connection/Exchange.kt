// Stand-in for OkHttp's internal Exchange under the member names the app calls, which no OkHttp version has (newWebSocketStreams, bodyComplete).
package okhttp3.internal.connection

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import websocket.WebSocketSession

/** One request and its response on a connection, given as the connection's two streams. */
class Exchange(private val input: InputStream, private val output: OutputStream) {
    /** The connection's streams for a web socket. */
    fun newStreams() = WebSocketSession.Streams(input, output)

    /** Once the request or the response is done the connection is closed; returns e. */
    fun complete(bytesRead: Long, responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (responseDone || requestDone) {
            input.close()
            output.close()
        }
        return e
    }
}
