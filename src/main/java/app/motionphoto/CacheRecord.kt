package app.motionphoto

/**
 * The config cache record that MotionPhotoUtils.obtainRecord fills.
 */
class CacheRecord {
    var cloudVersion = ""
    var cloudConfig = ""
    var currentVersion = ""
    var cacheKey = ""
    var lastCheckTimestamp = 0L
    var checksum = 0L
}
