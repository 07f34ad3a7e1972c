package app.config

/**
 * Switches read from system properties, e.g. -DclearSystemConfig=true.
 */
object NativeSystemConfig {
    fun isClearSystemConfigEnabled(key: String): Boolean = java.lang.Boolean.getBoolean("clearSystemConfig$key")
}
