// Stand-in for OkHttp's HttpUrl (okhttp3 is replaced here: no OkHttp version has every member the app calls).
package okhttp3

import java.net.URI

class HttpUrl(private val url: String) {
    /** Scheme, host and any port, with the rest (user info, path, query) left out: http://host:8080/... */
    fun redact(): String {
        val uri = URI(url)
        return uri.scheme + "://" + uri.host + (if (uri.port != -1) ":" + uri.port else "") + "/..."
    }

    override fun toString() = url
}
