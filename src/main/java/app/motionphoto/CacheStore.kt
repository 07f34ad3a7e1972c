package app.motionphoto

import android.content.Context

/**
 * Holds the version that keys the config cache: the app's version name.
 */
class CacheStore(private val context: Context) {
    var currentVersion: String? = null

    fun load() {
        currentVersion = readCurrentVersion()
    }

    fun readCurrentVersion(): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    companion object {
        var instance: CacheStore? = null
        val LOCK = Any()
    }
}
