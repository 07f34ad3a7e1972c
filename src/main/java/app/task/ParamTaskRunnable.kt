/*
 * Carries one of four actions along with two int values, px and py. Each public constructor fixes
 * kind and stores its arguments in target, data, px and py, and run casts them back according to
 * kind. The four actions are a connect-end notice to a download listener, a ping on a multiplexed
 * connection, uploading a YUV frame into a GL texture, and one step of a fling on a zoomable
 * image. Only the fling case changes px and py, keeping the scroller's last position in them
 * between steps.
 */
package app.task

import android.content.Context
import android.opengl.GLES20
import android.widget.OverScroller

import common.ConnectionHolder

import download.DownloadTask

import http2.MultiplexedConnection

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary

import renderer.ImageRenderer

import zoom.ZoomAttacher

/**
 * Runnable whose action, chosen by [kind], works on [target] and [data] with two int parameters.
 */
class ParamTaskRunnable private constructor(
    val kind: Int,
    val target: Any?,
    val data: Any,
    var px: Int,
    var py: Int,
) : Runnable {

    /**
     * Kind 0 stores the header map in target and the task in data, and run reads them back the
     * same way.
     */
    constructor(task: DownloadTask, px: Int, py: Int, headerFields: Map<String, List<String>>?) :
        this(0, headerFields, task, px, py)

    /**
     * The name becomes the thread name during the ping, and the two ints are forwarded to
     * writePing unchanged.
     */
    constructor(name: String, holder: ConnectionHolder, why: Int, what: Int) :
        this(1, holder, name, why, what)

    constructor(renderer: ImageRenderer, yuvData: ByteArray, width: Int, height: Int) :
        this(2, renderer, yuvData, width, height)

    /**
     * A fling starts with px = py = 0. A new OverScroller reports itself finished, so run does
     * nothing until a fling is started on data.
     */
    constructor(attacher: ZoomAttacher, context: Context) : this(3, attacher, OverScroller(context), 0, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val task = data as DownloadTask
                @Suppress("UNCHECKED_CAST")
                task.listener.connectEnd(task, px, py, target as Map<String, List<String>>?)
            }

            1 -> {
                val holder = target as ConnectionHolder
                val name = data as String
                val why = px
                val what = py
                val oldName = Thread.currentThread().name
                // The thread carries the given name only while writing the ping and gets its old
                // name back in finally, even if the write throws.
                Thread.currentThread().name = name
                try {
                    (holder.connection as MultiplexedConnection).writePing(true, why, what)
                } finally {
                    Thread.currentThread().name = oldName
                }
            }

            2 -> {
                val renderer = target as ImageRenderer
                val rgba = renderer.rgbBuffer.array()
                val width = px
                val height = py
                // The frame is converted into the array that backs renderer.rgbBuffer, so the
                // buffer passed to GL below already holds the new pixels.
                GPUImageNativeLibrary.YUVtoRBGA(data as ByteArray, width, height, rgba)
                val buffer = renderer.rgbBuffer
                val currentTexture = renderer.textureId
                val textures = IntArray(1)
                // A value of -1 means no texture exists yet: either this is the first frame, or
                // BulkTaskRunnable kind 17 deleted it.
                if (currentTexture == -1) {
                    // First frame: create and configure a new texture.
                    GLES20.glGenTextures(1, textures, 0)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
                    // The first upload allocates storage of px by py. Later frames use
                    // glTexSubImage2D, which rewrites that storage in place.
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, px, py, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
                } else {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, currentTexture)
                    GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, px, py, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
                    // The existing id is copied so the assignment below stores the same id back.
                    textures[0] = currentTexture
                }
                renderer.textureId = textures[0]
                // The stored size and scaling are updated only when the width differs from the
                // stored width.
                if (renderer.imageWidth != width) {
                    renderer.imageWidth = width
                    renderer.imageHeight = height
                    renderer.adjustImageScaling()
                }
            }

            else -> {
                // Fling step: move by the scroller delta, then reschedule.
                val oScroller = data as OverScroller
                if (!oScroller.isFinished) {
                    if (oScroller.computeScrollOffset()) {
                        val newX = oScroller.currX
                        val newY = oScroller.currY
                        val attacher = target as ZoomAttacher
                        // The matrix moves by the last position minus the current one: from (0, 0)
                        // to (-30, 12), it translates by (30, -12).
                        attacher.matrix.postTranslate((px - newX).toFloat(), (py - newY).toFloat())
                        attacher.applyMatrix()
                        // The current position is stored so the next step's delta starts from
                        // here.
                        py = newY
                        px = newX
                        // Posting stops once the scroller is finished or computeScrollOffset
                        // returns false.
                        attacher.imageView.postOnAnimation(this) // keep up with the fling
                    }
                }
            }
        }
    }
}
