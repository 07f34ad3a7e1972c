// Stand-in for OkHttp's Call (okhttp3 is replaced here: no OkHttp version has every member the glue calls, see GUIDE.md).
package okhttp3

/** A request ready to run; the glue only passes it on. */
interface Call
