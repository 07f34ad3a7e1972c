// Stand-in for OkHttp's Request (okhttp3 is replaced here: no OkHttp version has every member the app calls).
package okhttp3

import java.util.TreeMap

class Request(val url: HttpUrl, headers: Map<String, String>) {
    private val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(headers) }

    val cacheControl: CacheControl
        get() = CacheControl.parse(headers["Cache-Control"])
}
