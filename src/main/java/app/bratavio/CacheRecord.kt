package app.bratavio

/**
 * The config cache record that BrataVioUtils.obtainRecord fills.
 */
class CacheRecord {
    var cloudVersion = ""
    var cloudConfig = ""
    var currentVersion = ""
    var cacheKey = ""
    var lastCheckTimestamp = 0L
    var checksum = 0L
}
