package app.config

import android.os.Build

object VersionProvider {
    /** The running system's version, e.g. "15". */
    fun currentVersion(): String = Build.VERSION.RELEASE
}
