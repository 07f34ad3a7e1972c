/*
 * Reports whether external storage is mounted for reading and writing; a read-only mount gives
 * false.
 */
package app.storage

import android.os.Environment

object StorageAccess {
    fun canUseExternalStorage(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}
