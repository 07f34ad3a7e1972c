/*
 * Runs one deferred action on a single target object. The integer kind decides both how target is
 * cast and what is done, so a target that does not match its kind fails with a ClassCastException
 * when run. Most cases are a single call, such as finishing an activity, enabling a view or
 * starting a task. Several are periodic ticks that post a runnable again on a handler or view, and
 * one is a blocking cleanup loop over a connection pool. GL cases touch textures and belong on the
 * thread that owns the GL context, while widget cases belong on the main thread.
 */
package app.task

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.opengl.GLES20
import android.util.Log
import android.view.View
import android.view.WindowManager

import app.shared.MultiTaskHandler

import com.alipay.sdk.app.H5PayActivity
import com.blankj.utilcode.util.O_2
import com.blankj.utilcode.util.S_2
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.hjq.bar.TitleBar
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.mikhaellopez.circularprogressbar.CircularProgressBar.ProgressDirection
import com.valtaza.camera.kit.filter.CameraActivity
import com.valtaza.usersysui.lib.base.BasePhoneCodeFragment
import com.warkiz.widget.IndicatorSeekBar
import com.yarolegovich.discretescrollview.DiscreteScrollView

import common.BiddingAd

import connection.ConnectionPool
import connection.PooledConnection

import download.DownloadTask

import filter.FilterTask
import filter.ToneCurveFilter

import flc.ast.R
import flc.ast.activity.BaseWithFragmentActivity
import flc.ast.fragment.edit.GifFragment

import http2.MultiplexedConnection

import identifier.IdStatistics

import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import ksadapter.KsDeferredAction
import ksadapter.KsFullVideoLoader
import ksadapter.KsNativeAdHolder
import ksadapter.KsPendingAction

import logging.ErrorLogger

import okhttp3.internal.Util

import page.ActivityHolder

import renderer.ImageRenderer

import scheduler.ScheduledTask

import stark.common.basic.utils.TimeUtil

import transfer.TransferJob

/**
 * Runnable that performs one of several deferred actions, chosen by [kind], on [target].
 */
class BulkTaskRunnable(val target: Any, val kind: Int) : Runnable {
    /**
     * Any kind not matched below, including negative values and values above 28, falls into the
     * last branch and is treated as a full-screen video loader.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val task = target as DownloadTask
                // Only reports the start to the task's listener; no download work happens in this
                // branch.
                task.listener.taskStart(task)
            }
            1 -> (target as ScheduledTask).execute()
            2 -> {
                val task = target as TransferJob
                // An IOException is stored on task.error instead of being thrown, so the running
                // thread survives it; other exception types still propagate.
                try { task.execute() } catch (e: IOException) {
                    task.error = e
                    task.request.id
                    e.toString()
                }
            }
            3 -> {
                val progressBar = target as CircularProgressBar
                // Outside indeterminate mode this branch does nothing.
                if (progressBar.getIndeterminateMode()) {
                    progressBar.b?.postDelayed(progressBar.A, 1500L)
                    // The direction and the target progress come from the same test on y: TO_LEFT
                    // goes with animating to 0, and TO_RIGHT goes with animating to the maximum.
                    CircularProgressBar.a(
                        progressBar,
                        if (CircularProgressBar.e(progressBar.y)) ProgressDirection.TO_LEFT else ProgressDirection.TO_RIGHT
                    )
                    if (CircularProgressBar.e(progressBar.y)) CircularProgressBar.h(progressBar, 0f, 12)
                    else CircularProgressBar.h(progressBar, progressBar.getProgressMax(), 12)
                }
            }
            4 -> {
                val pool = target as ConnectionPool
                // Each pass evicts at most one connection, and a pass that evicts is followed by
                // an immediate rescan. The loop only returns from the empty-pool branch, so the
                // thread running this case stays busy until the pool has no connections.
                while (true) {
                    val nowNs = System.nanoTime()
                    var minIdle: PooledConnection? = null
                    // Scanning and choosing happen under the pool's lock, so the counts and the
                    // chosen connection match the list. The result is either a sentinel (-2 means
                    // one was removed, -1 means stop) or the number of nanoseconds to wait.
                    val waitNs: Long = synchronized(pool) {
                        var minIdleDurationNs = Long.MIN_VALUE
                        var inUseConnectionCount = 0
                        var idleConnectionCount = 0
                        pool.connections.forEach { connection ->
                            // If the connection is in use, keep searching.
                            if (pool.countCalls(connection, nowNs) > 0) {
                                inUseConnectionCount++
                                return@forEach
                            }
                            idleConnectionCount++
                            // Track the connection that has been idle the longest.
                            val idleDurationNs = nowNs - connection.idleAtNs
                            // The idle duration starts at Long.MIN_VALUE and the test is strictly
                            // greater, so the first idle connection is always taken. On ties, the
                            // earliest one in iteration order is kept.
                            if (idleDurationNs > minIdleDurationNs) {
                                minIdleDurationNs = idleDurationNs
                                minIdle = connection
                            }
                        }
                        val keepAliveNs = pool.keepAliveNs
                        when {
                            // With a keep-alive of 300 s, a connection idle for 300 s is removed
                            // even when it is the only idle one. An excess of idle connections
                            // removes the longest-idle one regardless of its age.
                            minIdleDurationNs >= keepAliveNs ||
                                idleConnectionCount > pool.maxIdleConnections -> {
                                pool.connections.remove(minIdle)
                                -2L // Evict the longest-idle connection.
                            }
                            // Waits until the longest-idle connection would expire: a keep-alive
                            // of 300 s and a longest idle time of 120 s give a wait of 180 s.
                            idleConnectionCount > 0 -> keepAliveNs - minIdleDurationNs
                            // When every connection is busy, none can expire sooner than a full
                            // keep-alive period, so that is the wait.
                            inUseConnectionCount > 0 -> keepAliveNs
                            else -> {
                                // The flag is cleared while still holding the lock, so any thread
                                // that adds a connection afterwards sees cleanup as not running.
                                pool.cleanupRunning = false
                                -1L
                            }
                        }
                    }
                    if (waitNs == -2L) {
                        // The socket is closed after the lock is released, so a slow close does
                        // not hold up other pool users. The loop then rescans at once, because
                        // more connections may be due.
                        Util.closeQuietly(minIdle!!.socket())
                        continue
                    } else if (waitNs == -1L) return
                    try {
                        // Object.wait takes milliseconds plus a remainder of 0 to 999999 ns. For
                        // example, 2,500,000 ns splits into 2 ms and 500,000 ns.
                        val waitMs = waitNs / 1000000L
                        synchronized(pool) {
                            val extraNs = (waitNs - 1000000L * waitMs).toInt()
                            // Waiting on the pool's own monitor lets a thread holding the same
                            // lock wake the loop early with notify. A zero wait is skipped because
                            // wait(0, 0) would block until notified.
                            if (waitMs > 0L || extraNs > 0) (pool as java.lang.Object).wait(waitMs, extraNs)
                        }
                    } catch (e: InterruptedException) {
                        // After an interrupt, evictAll is called and the loop continues with a
                        // fresh scan.
                        pool.evictAll()
                    }
                }
            }
            5 -> (target as H5PayActivity).finish()
            6 -> {
                val connection = target as MultiplexedConnection
                // The thread is renamed only for the ping and is restored in finally even if
                // writing throws, so a reused thread does not keep the name.
                val name = StringBuilder("OkHttp ").append(connection.name).append(" ping")
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                currentThread.name = name.toString()
                try { connection.writePing(false, 0, 0) } finally { currentThread.name = oldName }
            }
            7 -> (target as IndicatorSeekBar).requestLayout()
            8 -> (target as DiscreteScrollView).b()
            9 -> (target as S_2).a()
            10 -> (target as S_2).a()
            11 -> {
                val fragment = target as BasePhoneCodeFragment
                // Each tick lowers the countdown by one; starting from 60, the button shows 59.
                // The tick that reaches 0 or below re-enables the button, shows the title with an
                // empty argument and posts no further tick.
                BasePhoneCodeFragment.setCountdown(fragment, BasePhoneCodeFragment.getCountdown(fragment) - 1)
                if (BasePhoneCodeFragment.getCountdown(fragment) <= 0) {
                    BasePhoneCodeFragment.getCodeButton(fragment).isEnabled = true
                    BasePhoneCodeFragment.getCodeButton(fragment).text = fragment.getString(R.string.login_get_phone_code_title, "")
                } else {
                    BasePhoneCodeFragment.getCodeButton(fragment).text =
                        fragment.getString(R.string.login_get_phone_code_title, BasePhoneCodeFragment.getCountdown(fragment).toString())
                    // Posting this same runnable again one second later keeps the countdown going;
                    // only the zero branch stops it.
                    BasePhoneCodeFragment.getHandler(fragment).postDelayed(this, 1000L)
                }
            }
            12 -> {
                val activity = target as BaseWithFragmentActivity
                // The real size includes system bars. If the window service is missing or the
                // height is -1, the layout is left untouched.
                Utils.getApp().getSystemService(Context.WINDOW_SERVICE)?.let {
                    val manager = it as WindowManager
                    val point = Point()
                    manager.defaultDisplay.getRealSize(point)
                    point
                }?.takeIf { it.y != -1 }?.let {
                    // With a real height of 2400 px and 80 dp = 240 px, this gives 2160. A title
                    // bar of 150 px and a banner of 600 px (one sixth is 100) then leave 2160 -
                    // 150 - 100 = 1910 for fl.
                    val height = it.y - SizeUtils.dp2px(80f)
                    val titleBarHeight = activity.mDataBinding.llTitle.height
                    val bannerHeight = activity.mDataBinding.layoutProduct.height
                    val statusBarMargin = bannerHeight / 6
                    val viewPagerHeight = height - titleBarHeight - statusBarMargin
                    val viewPagerParams = activity.mDataBinding.fl.layoutParams
                    viewPagerParams.height = viewPagerHeight
                    // Assigning layoutParams back is what makes the view apply the new height.
                    activity.mDataBinding.fl.layoutParams = viewPagerParams
                }
            }
            13 -> {
                val fragment = target as GifFragment
                if (fragment.mDataBinding.videoView.isPlaying) {
                    val currentPosition = fragment.mDataBinding.videoView.getCurrentPosition()
                    // Per-thread cache of date formats, keyed by pattern.
                    @Suppress("UNCHECKED_CAST")
                    val formats = O_2.a.get() as MutableMap<String, SimpleDateFormat>
                    // A format is built once per thread and pattern and then reused. Keeping it
                    // per thread avoids sharing a SimpleDateFormat between threads.
                    var format = formats["mm:ss"]
                    if (format == null) {
                        format = SimpleDateFormat("mm:ss")
                        // A position is a duration, read in UTC: a local zone would add its
                        // offset (at +05:30, 65 s would show as 31:05).
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        formats["mm:ss"] = format
                    }
                    fragment.mDataBinding.currentTimeText.text =
                        format.format(Date(currentPosition.toLong()))
                    // The position is in milliseconds and the seek bar takes whole seconds: 65,400
                    // ms shows 01:05 and sets progress 65.
                    fragment.mDataBinding.timeSeekBar.setProgress(currentPosition / 1000)
                }
                // The update is posted again every 500 ms whether or not the video is playing, so
                // the display resumes when playback does.
                GifFragment.getHandler(fragment).postDelayed(GifFragment.getTaskUpdateTime(fragment), 500L)
            }
            14 -> {
                val bidding = target as BiddingAd
                // toInt truncates toward zero, so a cpm of 12.9 is reported as 12.
                bidding.ad.sendWinNotification(bidding.getCpm().toInt())
            }
            15 -> {
                val activity = target as CameraActivity
                // The counter holds whole seconds and is converted to milliseconds for formatting:
                // 75 becomes 75,000 ms.
                activity.mRecordTime++
                activity.mDataBinding.recordTimeText.text = TimeUtil.getMmss(activity.mRecordTime * 1000L)
                // Each tick posts the activity's update task one second later, so the count
                // advances once per second while the handler keeps running it.
                activity.mHandler.postDelayed(activity.mUpdateRecordTimeTask, 1000L)
            }
            16 -> (target as Activity).finish()
            17 -> {
                val textureToDelete = IntArray(1)
                val renderer = target as ImageRenderer
                textureToDelete[0] = renderer.textureId
                // This must run on the GL thread. Setting textureId to -1 marks that no texture
                // exists, so ParamTaskRunnable kind 2 creates a fresh one on the next frame.
                GLES20.glDeleteTextures(1, textureToDelete, 0)
                renderer.textureId = -1
            }
            18 -> {
                // This is the sum of all twelve counters; while every counter is zero, nothing is
                // inserted or reset.
                if (IdStatistics.oaidTotal + IdStatistics.oaidHits + IdStatistics.oaidMisses + IdStatistics.oaidErrors +
                    (IdStatistics.vaidTotal + IdStatistics.vaidHits + IdStatistics.vaidMisses + IdStatistics.vaidErrors) +
                    (IdStatistics.aaidTotal + IdStatistics.aaidHits + IdStatistics.aaidMisses + IdStatistics.aaidErrors) > 0
                ) {
                    // One row holds three columns, one per identifier type, each built from its
                    // four counters. bulkInsert takes an array, so the row is wrapped in a
                    // one-element array.
                    val contentValues = ContentValues()
                    val valuesArray = arrayOf(contentValues)
                    contentValues.put(
                        "oaid",
                        IdStatistics.buildCountString(
                            target as IdStatistics,
                            IdStatistics.oaidTotal, IdStatistics.oaidHits, IdStatistics.oaidMisses, IdStatistics.oaidErrors
                        )
                    )
                    contentValues.put(
                        "vaid",
                        IdStatistics.buildCountString(
                            target as IdStatistics,
                            IdStatistics.vaidTotal, IdStatistics.vaidHits, IdStatistics.vaidMisses, IdStatistics.vaidErrors
                        )
                    )
                    contentValues.put(
                        "aaid",
                        IdStatistics.buildCountString(
                            target as IdStatistics,
                            IdStatistics.aaidTotal, IdStatistics.aaidHits, IdStatistics.aaidMisses, IdStatistics.aaidErrors
                        )
                    )
                    // If providerClient is null, !! throws before the reset below, so the counters
                    // keep their values.
                    val client = IdStatistics.providerClient!!
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        try {
                            // A failed insert is only logged; the counters below are reset either
                            // way, so those counts are not sent again.
                            Log.d("VMS_SDK_DB", "insert:" + client.context.contentResolver.bulkInsert(uri, valuesArray))
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    IdStatistics.oaidTotal = 0
                    IdStatistics.oaidHits = 0
                    IdStatistics.oaidMisses = 0
                    IdStatistics.oaidErrors = 0
                    IdStatistics.vaidTotal = 0
                    IdStatistics.vaidHits = 0
                    IdStatistics.vaidMisses = 0
                    IdStatistics.vaidErrors = 0
                    IdStatistics.aaidTotal = 0
                    IdStatistics.aaidHits = 0
                    IdStatistics.aaidMisses = 0
                    IdStatistics.aaidErrors = 0
                }
            }
            19 -> (target as FilterTask).execute()
            20 -> (target as FilterTask).execute()
            21 -> {
                // The curve lookup texture is bound on texture unit 3.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
                val curveFilter = target as ToneCurveFilter
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveFilter.toneCurveTexture[0])
                // If any curve is shorter than 256 entries, the texture stays bound but is not
                // uploaded again.
                if (curveFilter.redCurve.size >= 256 && curveFilter.greenCurve.size >= 256 &&
                    curveFilter.blueCurve.size >= 256 && curveFilter.rgbCompositeCurve.size >= 256
                ) {
                    // This is a 256x1 RGBA strip: entry i occupies bytes i*4 to i*4+3 in the order
                    // red, green, blue, alpha.
                    val curvesArray = ByteArray(256 * 4)
                    for (i in 0..255) {
                        val base = i.toFloat()
                        // Each channel is i plus its own curve offset plus the composite offset,
                        // clamped to 0..255. For example, at i=100 a red offset of 10 and a
                        // composite offset of -30 give 80.
                        curvesArray[i * 4 + 2] = (Math.min(Math.max(curveFilter.rgbCompositeCurve[i] + (curveFilter.blueCurve[i] + base), 0f), 255f).toInt() and 255).toByte() // blue
                        curvesArray[i * 4 + 1] = (Math.min(Math.max(curveFilter.rgbCompositeCurve[i] + (curveFilter.greenCurve[i] + base), 0f), 255f).toInt() and 255).toByte() // green
                        curvesArray[i * 4] = (Math.min(Math.max(curveFilter.rgbCompositeCurve[i] + (curveFilter.redCurve[i] + base), 0f), 255f).toInt() and 255).toByte() // red
                        // Alpha is 255 for every entry.
                        curvesArray[i * 4 + 3] = (255 and 255).toByte() // alpha
                    }
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(curvesArray))
                }
            }
            22 -> (target as ActivityHolder).activity.finish()
            23 -> (target as View).isEnabled = true
            24 -> {
                val titleBar = target as TitleBar
                // The title bar is registered as its own layout-change listener.
                titleBar.addOnLayoutChangeListener(titleBar)
            }
            25 -> {
                try {
                    // Any exception from the upload is logged and not rethrown.
                    MultiTaskHandler.uploadLogs(target as MultiTaskHandler)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
            26 -> (target as KsPendingAction).perform()
            27 -> (target as KsDeferredAction).perform()
            28 -> {
                val holder = target as KsNativeAdHolder
                holder.nativeAd?.let {
                    // The listener is cleared before the reference is dropped. If nativeAd is
                    // already null, nothing happens, so running this again has no effect.
                    it.setVideoPlayListener(null)
                    holder.nativeAd = null
                }
            }

            else -> {
                val loader = target as KsFullVideoLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                // Same pattern as the native ad holder: clear the interaction listener, then drop
                // the ad; a null ad is skipped.
                loader.fullScreenVideoAd?.let {
                    it.setFullScreenVideoAdInteractionListener(null)
                    loader.fullScreenVideoAd = null
                }
            }
        }
    }
}
