// Stand-in for OkHttp's Call (okhttp3 is replaced here: no OkHttp version has every member the app calls).
package okhttp3

/** A request ready to run; the app only passes it on. */
interface Call
