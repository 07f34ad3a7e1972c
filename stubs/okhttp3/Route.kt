// Stand-in for OkHttp's Route (okhttp3 is replaced here: no OkHttp version has every member the app calls).
package okhttp3

/** The address a connection goes to. */
class Route
