/*
 * Gathers static helpers for cache records, config cleanup, zip and gzip handling, HTTP
 * cacheability and motion photos. The motion-photo path runs in three steps: buildXmpMetadata
 * produces the XMP packet, writeMotionPhoto splices it as an APP1 segment right after the JPEG
 * start marker and appends the MP4 bytes after the image, and extractVideo reads the offset and
 * length back from that XMP and copies the trailing video out. obtainRecord holds the shared lock
 * object for its whole run, including the lazy creation of the CacheStore it reads the version
 * from. isCacheable judges an OkHttp response by status code and cache-control directives.
 */
package app.motionphoto

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.util.Log
import app.config.NativeSystemConfig
import app.config.VersionProvider
import app.storage.StorageAccess
import app.text.TextCheck
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.zip.Adler32
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipInputStream
import okhttp3.Request
import okhttp3.Response

object MotionPhotoUtils {

    /**
     * Monitor held by obtainRecord around the whole record build, so concurrent callers build
     * records one at a time.
     */
    @JvmField
    val lock = Any()

    @JvmField
    var cacheRecord : CacheRecord? = null



    /**
     * Returns null when context is null, when the store yields no version or an empty one;
     * otherwise builds a fresh CacheRecord keyed by the store's version, with current and cloud
     * versions taken from VersionProvider and the check time set to now.
     */
    fun obtainRecord(
        context: Context?,
    ): CacheRecord? {
        context?: return null
        return synchronized(lock) {
           // Double-checked creation: the outer test skips CacheStore.LOCK once an instance
           // exists, and the inner test keeps two threads that both saw null from creating and
           // loading two stores.
           if (CacheStore.instance == null) {
               synchronized(CacheStore.LOCK) {
                   if (CacheStore.instance == null) {
                       val store = CacheStore(context)
                       CacheStore.instance = store
                       store.load()
                   }
               }
           }
           val cache = CacheStore.instance!!
           // The cached currentVersion is preferred and readCurrentVersion runs only when it is
           // null, under the store's own monitor; a null from either is a non-local return of null
           // from obtainRecord.
           val version = synchronized(cache) {
               cache.currentVersion ?: cache.readCurrentVersion()
           } ?: return null
           if (TextCheck.isEmpty(version)) {
               return null
           }
           // Only one trailing newline is dropped, so a version ending in two newlines keeps one.
           val newVersion = if (version.endsWith("\n")) version.substring(0, version.length - 1) else version
           val record = CacheRecord()
           record.cloudVersion = ""
           record.cloudConfig = ""
           record.currentVersion = ""
           record.cacheKey = ""
           record.lastCheckTimestamp = 0L
           val currentTimeMillis = System.currentTimeMillis()
           record.currentVersion = VersionProvider.currentVersion()
           record.cloudVersion = record.currentVersion
           record.lastCheckTimestamp = currentTimeMillis
           record.cloudConfig = ""
           record.cacheKey = newVersion
           // Runs after every field is assigned, so the checksum covers the final values rather
           // than the empty placeholders set above.
           record.updateChecksum()
           return@synchronized record

        }
    }

    /**
     * Clears the key from JVM system properties, ignoring any error, then, if NativeSystemConfig
     * allows it, deletes the file named after the key under .SystemConfig in external storage.
     * Returns "" when that check is off or the file existed and deletion was attempted, and null
     * when the check is on but storage is unusable, the file is missing or an exception occurs.
     */
    fun clearSystemConfig(
        systemConfigKey: String
    ) : String? {
        try {
            System.clearProperty(systemConfigKey)
        } catch (ignore : Throwable) {
        }
        var result : String? = ""
        if (NativeSystemConfig.isClearSystemConfigEnabled("")) {
            val relativePath = ".SystemConfig" + File.separator + systemConfigKey
            try {
                if (StorageAccess.canUseExternalStorage()) {
                    val root = Environment.getExternalStorageDirectory().absolutePath
                    val targetFile = File(root, relativePath)
                    if (targetFile.exists()) {
                        targetFile.delete()
                        return result
                    }
                }
            } catch (ignore: Exception) {
            }
            result = null
        }
        return result
    }

    /**
     * Concatenates key, current version, timestamp, cloud config and cloud version in that fixed
     * order and stores the Adler32 of the UTF-8 bytes; changing the order or any field changes the
     * checksum.
     */
    fun CacheRecord.updateChecksum() {
        val sb = StringBuilder()
        sb.append(cacheKey)
        sb.append(currentVersion)
        sb.append(lastCheckTimestamp)
        sb.append(cloudConfig)
        sb.append(cloudVersion)
        val content = sb.toString()
        if (!TextCheck.isEmpty(content)) {
            val checksum = Adler32().apply {
                reset()
                update(content.toByteArray())
            }
            this.checksum = checksum.value
        }
    }

    @Throws(IOException::class)
    fun unzip(
        zipFilePath: String,
        destDirPath: String,
    ) {
        val destDir = File(destDirPath)
        if (!destDir.exists()) {
            if (destDir.mkdirs()) {
                Unit
            } else {
                throw IOException("Failed to create destination directory: $destDirPath")
            }
        }

        FileInputStream(zipFilePath).use { fis ->
            ZipInputStream(fis).use { zis ->
                generateSequence { zis.nextEntry }
                    .forEach {
                        val targetFile = File(destDir, it.name)

                        // 防止 Zip Slip 攻击
                        if (!targetFile.canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                            throw IOException("Zip entry is trying to escape the target directory: ${it.name}")
                        }

                        if (it.isDirectory) {
                            // 创建目录
                            if (!targetFile.isDirectory && !targetFile.mkdirs()) {
                                throw IOException("Failed to create directory: ${targetFile.absolutePath}")
                            }
                        } else {
                            // 创建文件及其父目录
                            val parentDir = targetFile.parentFile
                            if (!parentDir.isDirectory && !parentDir.mkdirs()) {
                                throw IOException("Failed to create parent directory: ${parentDir.absolutePath}")
                            }

                            FileOutputStream(targetFile).use { fos ->
                                val bufferSize = 1024
                                val buffer = ByteArray(bufferSize)
                                var length: Int
                                // ZipInputStream reports -1 at the end of the current entry, so
                                // this copies exactly that entry's bytes.
                                while (zis.read(buffer).also { length = it } > 0) {
                                    fos.write(buffer, 0, length)
                                }
                            }
                        }
                        zis.closeEntry()
                    }
            }
        }
    }

    /**
     * Compresses the whole array into one GZIP stream in memory. finish must precede toByteArray
     * because it writes the remaining deflated data and the trailer; empty input still yields a
     * valid, empty GZIP stream.
     */
    @Throws(IOException::class)
    fun gzip(input: ByteArray): ByteArray {
        val zipStream = input.inputStream()
        val compressStream = ByteArrayOutputStream()
        val compressorStream = GZIPOutputStream(compressStream)
        compressStream.use { output ->
            compressorStream.use { compressor ->
                val buffer = ByteArray(4 * 1024)
                while (true) {
                    val sz = zipStream.read(buffer)
                    if (sz == -1) {
                        break
                    }
                    compressorStream.write(buffer, 0, sz)
                }
                compressor.flush()
                compressor.finish()
                val result = output.toByteArray()
                zipStream.close()
                return result
            }
        }
    }

    /**
     * Inflates the whole GZIP array in memory; input that is not GZIP fails with an IOException
     * from the constructor or from read.
     */
    @Throws(IOException::class)
    fun gunzip(compressed: ByteArray): ByteArray {
        val inputStream = compressed.inputStream()
        val gzipInputStream = GZIPInputStream(inputStream)
        return gzipInputStream.use { stream ->
            val buffer = ByteArray(4 * 1024)
            val outputStream = ByteArrayOutputStream()
            while (true) {
                val sz = stream.read(buffer, 0, buffer.size)
                if (sz == -1) break
                outputStream.write(buffer, 0, sz)
            }
            outputStream.flush()
            val result = outputStream.toByteArray()
            outputStream.close()
            gzipInputStream.close()
            inputStream.close()
            result
        }
    }


    /**
     * 写入动态照片到jpg中
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeMotionPhoto(imageFile: File, xmpData: ByteArray, videoData: File,context: Context, videolength: Long): File {

        // 构建XMP元数据
        val xmpNamespace = "http://ns.adobe.com/xap/1.0/\u0000".toByteArray(StandardCharsets.UTF_8)

        // The APP1 length field counts its own 2 bytes plus namespace and XMP but not the FFE1
        // marker: a 29-byte namespace with 1000 bytes of XMP gives 1031. The field is 16-bit, so
        // the total must stay within 65535.
        val segmentLength = 2 + xmpNamespace.size + xmpData.size

        // The name has one-second resolution, so two calls in the same second target the same file
        // and the later write replaces the earlier one.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

        val filename = "MP_$timeStamp.jpg"

        // 输出文件

        val storageDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {

            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        } else {

            context.filesDir

        }

        if (storageDir != null) {

            if (!storageDir.exists()) {

                storageDir.mkdirs()

            }

        }

        // If getExternalFilesDir returns null, File(null, filename) resolves the name against the
        // process working directory.
        val outputFile = File(storageDir, filename)

        RandomAccessFile(imageFile, "r").use { jpgInput ->
            FileOutputStream(outputFile).use { outputStream ->
                FileInputStream(videoData).use { videoInput ->
                    // 1. 复制JPEG标头 (SOI)
                    val soi = ByteArray(2)
                    // readFully throws EOFException for images shorter than 2 bytes; the two bytes
                    // are copied without checking their value.
                    jpgInput.readFully(soi)
                    outputStream.write(soi)

                    // 2. 构建APP1段 (包含XMP元数据)

                    val app1Segment = ByteBuffer.allocate(2 + segmentLength)
                    app1Segment.order(ByteOrder.BIG_ENDIAN)
                    app1Segment.putShort(0xFFE1.toShort()) // APP1标记
                    app1Segment.putShort(segmentLength.toShort()) // 段长度
                    app1Segment.put(xmpNamespace)
                    app1Segment.put(xmpData)
                    outputStream.write(app1Segment.array())

                    // 3. 复制JPEG剩余部分
                    jpgInput.seek(2) // 跳过SOI
                    // After the seek, everything past SOI follows the new APP1 segment, so the XMP
                    // segment is the first one after SOI.
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    while (jpgInput.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    // 4. 添加MP4文件

                    while (videoInput.read(buffer).also { bytesRead = it } != -1) {
                        // The MP4 is appended after the image's last byte, so it occupies the
                        // file's final videoData.length() bytes, which is the distance from the
                        // end that extractVideo seeks back by.
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    // 验证文件大小
                    val expectedSize = videolength + videoData.length()
                    val actualSize = outputFile.length()
                    // A mismatch is only logged; the file is returned either way.
                    if (expectedSize != actualSize) {
                        Log.w("MotionPhotoGenerator", "文件大小不匹配: 预期=$expectedSize, 实际=$actualSize")
                    }
                }
            }
        }

        return outputFile
    }

    /**
     * Returns a UTF-8 XMP packet declaring a JPEG primary item of primaryLength bytes, an MP4 item
     * of videoLength bytes and a MicroVideoOffset of videoOffset. extractVideo treats the offset
     * as bytes counted back from the file end and the length as the number of bytes to copy, so
     * with the video appended last both equal the MP4 size.
     */
    @JvmStatic
    fun buildXmpMetadata(
        videoLength: Long,
        videoOffset: Long,
        primaryLength: String,
    ): ByteArray {

        val xmpData = "<?xpacket begin='' id='W5M0MpCehiHzreSzNTczkc9d'?>" + "<x:xmpmeta xmlns:x='adobe:ns:meta/' x:xmptk='XMP Core 5.4.0'>" + "<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>" + "<rdf:Description rdf:about='' " + "xmlns:GCamera='http://ns.google.com/photos/1.0/camera/' " + "xmlns:Container='http://ns.google.com/photos/1.0/container/' " + "xmlns:Item='http://ns.google.com/photos/1.0/container/item/'>" + "<GCamera:MotionPhoto>1</GCamera:MotionPhoto>" + "<GCamera:MotionPhotoVersion>1</GCamera:MotionPhotoVersion>" + "<Container:Directory>" + "<rdf:Seq>" + "<rdf:li rdf:parseType='Resource'>" + "<Container:Item>" + "<Item:Mime>image/jpeg</Item:Mime>" + "<Item:Semantic>Primary</Item:Semantic>" + "<Item:Length>$primaryLength</Item:Length>" + "</Container:Item>" + "</rdf:li>" + "<rdf:li rdf:parseType='Resource'>" + "<Container:Item>" + "<Item:Mime>video/mp4</Item:Mime>" + "<Item:Semantic>MotionPhoto</Item:Semantic>" + "<Item:Length>${videoLength}</Item:Length>" + "<Item:Padding>0</Item:Padding>" + "</Container:Item>" + "</rdf:li>" + "</rdf:Seq>" + "</Container:Directory>" + "<GCamera:MicroVideo>1</GCamera:MicroVideo>" + "<GCamera:MicroVideoVersion>1</GCamera:MicroVideoVersion>" + "<GCamera:MicroVideoOffset>$videoOffset</GCamera:MicroVideoOffset>" + "</rdf:Description>" + "</rdf:RDF>" + "</x:xmpmeta><?xpacket end='w'?>"

        return xmpData.toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * Returns the sync frame closest to time 0, or null if the source cannot be opened or no frame
     * is produced; errors are logged and the retriever is released on every path.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun extractFrame(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            // 获取视频第一帧
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            Log.e("MotionPhotoGenerator", "提取视频帧失败", e)
            null
        } finally {
            retriever.release()
        }
    }


    /**
     * Scans 4096-byte chunks for the XMP namespace string and keeps text only from that match to
     * the end of the same chunk, so both tags must lie within it. It then copies up to videoLength
     * bytes, starting MicroVideoOffset bytes before the file end, into a new temp file.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun extractVideo(motionPhoto: File): File {
        // Parse XMP metadata for MicroVideoOffset
        var microVideoOffset = -1L
        var videoLength = -1L
        val buffer = ByteArray(4096)
        val xmpDataStr = StringBuilder()

        FileInputStream(motionPhoto).use { fis ->
            var bytesRead: Int
            var xmpStartIndex = -1
            var xmpData = ""

            while (fis.read(buffer).also { bytesRead = it } != -1) {
                xmpData = String(buffer, 0, bytesRead, StandardCharsets.UTF_8)
                xmpStartIndex = xmpData.indexOf("http://ns.adobe.com/xap/1.0/")
                if (xmpStartIndex != -1) {
                    xmpDataStr.append(xmpData.substring(xmpStartIndex))
                    break
                }
            }

            val xmpString = xmpDataStr.toString()
            val microVideoOffsetTag = "<GCamera:MicroVideoOffset>"
            val microVideoOffsetEndTag = "</GCamera:MicroVideoOffset>"
            var offsetIndex = xmpString.indexOf(microVideoOffsetTag)
            var offsetEndIndex =
                if (offsetIndex != -1) xmpString.indexOf(microVideoOffsetEndTag, offsetIndex) else -1

            if (offsetIndex != -1 && offsetEndIndex != -1) {
                microVideoOffset =
                    xmpString.substring(offsetIndex + microVideoOffsetTag.length, offsetEndIndex)
                        .toLong()
            }

            // Parse video length from XMP metadata
            val videoMimeTag = "video/mp4"
            val videoLengthTag = "<Item:Length>"
            val videoLengthEndTag = "</Item:Length>"
            val videoMimeIndex = xmpString.indexOf(videoMimeTag)
            // Searching from the video/mp4 position skips the primary item's Item:Length; if that
            // mime is absent the index is -1, which indexOf treats as 0, so the first Item:Length
            // is used.
            val videoLengthIndex = xmpString.indexOf(videoLengthTag, videoMimeIndex)
            val videoLengthEndIndex =
                if (videoLengthIndex != -1) xmpString.indexOf(
                    videoLengthEndTag,
                    videoLengthIndex
                ) else -1

            if (videoLengthIndex != -1 && videoLengthEndIndex != -1) {
                videoLength = xmpString.substring(
                    videoLengthIndex + videoLengthTag.length, videoLengthEndIndex
                ).toLong()
            }
        }

        // A missing tag or a zero or negative value aborts before any temp file is created;
        // non-numeric tag text has already thrown NumberFormatException.
        if (microVideoOffset <= 0 || videoLength <= 0) {
            throw IOException("无法解析动态照片中的视频信息")
        }

        // Extract video data
        val videoFile = File.createTempFile("motion_video_", ".mp4")
        RandomAccessFile(motionPhoto, "r").use { raf ->
            FileOutputStream(videoFile).use { fos ->
                raf.seek(motionPhoto.length() - microVideoOffset)
                val buffer = ByteArray(8192)
                var remaining = videoLength
                while (remaining > 0) {
                    val bytesToRead = minOf(buffer.size.toLong(), remaining).toInt()
                    val bytesRead = raf.read(buffer, 0, bytesToRead)
                    // An early end of file stops the copy without an error, leaving a shorter temp
                    // file.
                    if (bytesRead == -1) break
                    fos.write(buffer, 0, bytesRead)
                    remaining -= bytesRead
                }
            }
        }
        return videoFile
    }



    /**
     * Codes in the first list go straight to the final no-store check. 302 and 307 go on only if
     * they carry an Expires header, a max-age, or a public or private directive. Any other code is
     * not cacheable, and no-store on either the response or the request also rejects.
     */
    fun isCacheable(
        request: Request,
        response: Response,
    ): Boolean {
        when (response.code) {
            200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {}
            // Example: a 302 with only max-age=60 reaches the no-store check, while a 302 with
            // none of these headers returns false.
            302, 307 -> if (response.header("Expires") == null && response.cacheControl.maxAgeSeconds == -1 && !response.cacheControl.isPublic && !response.cacheControl.isPrivate) {
                // 如果此响应的最大年龄未明确设置，则将此响应视为不可缓存。
                return false
            }

            else -> return false
        }
        return !response.cacheControl.noStore && !request.cacheControl.noStore
    }

    //生成不可变列表
    fun Any?.wrapInList(): List<Any?> = Collections.singletonList(this)


}
