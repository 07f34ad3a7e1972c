// Stand-in for the maker's picture-selector library's media entry (com.valtaza.picselect, not served here).
package com.valtaza.picselect.entity

import com.valtaza.picselect.constants.MediaType
import java.io.Serializable

/** One photo or video: file path, content Uri as a string, display name, kind, size in bytes, duration in ms. */
class SelectMediaEntity(
    val path: String,
    val uri: String,
    val mediaName: String,
    val type: MediaType.Type,
    val size: Long,
    val duration: Long,
) : Serializable {
    /** The copy in the app's private directory, once made. */
    var androidQPath: String? = null
}
