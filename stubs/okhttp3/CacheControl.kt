// Stand-in for OkHttp's CacheControl (okhttp3 is replaced here: no OkHttp version has every member the app calls).
package okhttp3

class CacheControl(val noStore: Boolean, val maxAgeSeconds: Int, val isPrivate: Boolean, val isPublic: Boolean) {
    companion object {
        /** Reads a Cache-Control header value; null gives no directives (max-age -1). */
        fun parse(value: String?): CacheControl {
            var noStore = false
            var maxAge = -1
            var isPrivate = false
            var isPublic = false
            value?.split(',')?.forEach {
                val directive = it.trim().lowercase()
                when {
                    directive == "no-store" -> noStore = true
                    directive.startsWith("max-age=") -> maxAge = directive.substring(8).trim('"').toIntOrNull() ?: -1
                    directive == "private" || directive.startsWith("private=") -> isPrivate = true
                    directive == "public" -> isPublic = true
                }
            }
            return CacheControl(noStore, maxAge, isPrivate, isPublic)
        }
    }
}
