// Stand-in for OkHttp's EventListener (okhttp3 is replaced here: no OkHttp version has every member the app calls).
package okhttp3

/** Told of a call's steps; the app overrides none of them. */
abstract class EventListener {
    fun interface Factory {
        fun create(call: Call): EventListener
    }
}
