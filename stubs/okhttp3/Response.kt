// Stand-in for OkHttp's Response (okhttp3 is replaced here: no OkHttp version has every member the app calls).
package okhttp3

import java.io.Closeable
import java.util.TreeMap
import okhttp3.internal.connection.Exchange

class Response(
    val request: Request,
    val code: Int,
    headers: Map<String, String>,
    val body: ResponseBody?,
    /** The exchange that carried this response; a web socket takes its streams over. */
    val exchange: Exchange?,
) : Closeable {
    private val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(headers) }

    /** The header's value, name compared ignoring case, or null. */
    fun header(name: String): String? = headers[name]

    val cacheControl: CacheControl
        get() = CacheControl.parse(header("Cache-Control"))

    fun newBuilder() = Builder(this)

    /** Closes the body, if any. */
    override fun close() {
        body?.close()
    }

    override fun toString() = "Response{code=$code, url=${request.url}}"

    /** A copy of a response in which the body may be replaced. */
    class Builder(private val response: Response) {
        private var body = response.body

        fun body(body: ResponseBody?) = apply { this.body = body }

        fun build() = Response(response.request, response.code, response.headers, body, response.exchange)
    }
}
