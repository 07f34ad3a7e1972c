// Stand-in for OkHttp's ResponseBody (okhttp3 is replaced here: no OkHttp version has every member the app calls).
package okhttp3

import java.io.Closeable

/** A response's content; closing it releases the connection. */
abstract class ResponseBody : Closeable
