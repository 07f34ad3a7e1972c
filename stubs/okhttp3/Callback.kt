// Stand-in for OkHttp's Callback (okhttp3 is replaced here: no OkHttp version has every member the app calls).
package okhttp3

import java.io.IOException

interface Callback {
    fun onFailure(call: Call, e: IOException)

    @Throws(IOException::class)
    fun onResponse(call: Call, response: Response)
}
