/*
 * Gathers many listener and callback interfaces into one class. The constructor's type picks the
 * behaviour wherever a method has more than one path: picker results go either to the sticker
 * screen or to the GIF editor, and the device identifier is read through a bound service, a
 * content provider or OaidHelper. Every scroll-geometry override works on the vertical axis,
 * reading and shifting y while keeping x. Network callbacks only log, ad video callbacks do
 * nothing, and the file helpers throw IOException when they fail. INSTANCE lazily shares one
 * object built with type 0.
 */
package app.util

import oaid.OaidHelper
import oaid.OaidObserver
import service.OaidServiceConnection

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Parcel
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultCallback

import scroll.ChildLayoutHelper
import scroll.ScrollOffsets

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.u_2
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import com.valtaza.picselect.entity.SelectMediaEntity
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager

import flc.ast.activity.StickerActivity
import flc.ast.fragment.edit.GifFragment

import deviceid.IdListener
import result.ResultListener
import videoad.VideoAdListener
import splash.SplashListener
import ad.AdListener

import java.io.File
import java.io.IOException

import okhttp3.Response

import retrofit2.Call
import retrofit2.Callback

import stark.common.basic.utils.LogUtil
import stark.common.core.base.OnAdShowListener
import stark.common.core.splash.ADBaseSplashActivity

class AppCallbacks(val type: Int) : Callback<Any>, IdListener, ResultListener, ActivityResultCallback<List<@JvmSuppressWildcards SelectMediaEntity>?>, VideoAdListener, NativeExpressMediaListener, SplashListener, AdListener, PermissionUtils.SimpleCallback, ScrollOffsets, u_2 {
    companion object {
        val INSTANCE: AppCallbacks
            get() {
                if (instance == null) {
                    synchronized(AppCallbacks::class.java) {
                        if (instance == null) {
                            instance = AppCallbacks(0)
                        }
                    }
                }
                return instance!!
            }

        /**
         * Returns false for the listed hop-by-hop names, matched ignoring case, and true for any
         * other name. For example, "transfer-encoding" gives false and "Content-Type" gives true.
         */
        fun isEndToEndHeader(headerName: String): Boolean {
            return !("Connection".equals(headerName, ignoreCase = true)
                    || "Keep-Alive".equals(headerName, ignoreCase = true)
                    || "Proxy-Authenticate".equals(headerName, ignoreCase = true)
                    || "Proxy-Authorization".equals(headerName, ignoreCase = true)
                    || "TE".equals(headerName, ignoreCase = true)
                    || "Trailers".equals(headerName, ignoreCase = true)
                    || "Transfer-Encoding".equals(headerName, ignoreCase = true)
                    || "Upgrade".equals(headerName, ignoreCase = true))
        }

        @Volatile
        var instance: AppCallbacks? = null
        /**
         * Rebuilds the response with a null body. A null response, or one whose body is already
         * null, is returned as the same object.
         */
        fun stripResponseBody(response: Response?): Response? {
            return if (response != null && response.body != null) response.newBuilder()
                .body(null)
                .build() else response
        }
    }

    /**
     * A failed delete counts as an error only if the file still exists afterwards, so a file that
     * is already gone passes without an exception.
     */
    public fun deleteFile(file: File) {
        if (!file.delete() && file.exists()) {
            throw IOException("failed to delete $file")
        }
    }

    public fun deleteRecursively(file: File) {
        // listFiles returns null for a path that is not a readable directory, and that null
        // becomes an IOException. Subdirectories are emptied before their own delete, because
        // File.delete fails on a non-empty directory. The directory passed in is emptied but not
        // removed.
        for (child in file.listFiles() ?: throw IOException("not a readable directory: $file")) {
            if (child.isDirectory) {
                deleteRecursively(child)
            }
            if (!child.delete()) {
                throw IOException("failed to delete $child")
            }
        }
    }

    override fun isStringOrNull(item: Any?): Boolean {
        // Whatever the type, only a String or null yields true.
        when (type) {
            4 -> {
                return item is String || item == null
            }

            else -> {
                return item is String || item == null
            }
        }
    }

    override fun onDenied() {
    }

    /**
     * Keeps x and moves y by the value computed from direction and shift.
     */
    override fun offsetPoint(direction: Int, shift: Int, outCenter: Point) {
        outCenter.set(outCenter.x, androidx.core.graphics.c.a(direction, shift) + outCenter.y)
    }

    public fun fileExists(file: File): Boolean {
        return file.exists()
    }

    override fun offsetChildren(amount: Int, layoutHelper: ChildLayoutHelper) {
        layoutHelper.layoutManager.offsetChildrenVertical(amount)
    }

    /**
     * True when the span from point.y - itemHeight to point.y + itemHeight overlaps the range from
     * -extraSpace to endBound + extraSpace. For example, y 500, height 100, endBound 400 and
     * extraSpace 0 give 400 < 400, which is false.
     */
    override fun isWithinBounds(point: Point, itemWidth: Int, itemHeight: Int, endBound: Int, extraSpace: Int): Boolean {
        return point.y - itemHeight < endBound + extraSpace && point.y + itemHeight > -extraSpace
    }

    override fun onGranted() {
    }

    public fun moveFile(from: File, to: File) {
        // The target is deleted first so the rename does not meet an existing file. deleteFile
        // accepts a target that is already missing.
        deleteFile(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }
    }

    /**
     * Both outcomes are only logged at error level together with the request URL. Nothing is
     * retried or passed on.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        LogUtil.e("onFailure", t.toString(), call.request().url)
    }

    override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
        LogUtil.e("onResponse", response.toString(), call.request().url)
    }

    /**
     * True when the first laid-out child's top sits below the top bound while earlier adapter
     * positions exist, or when the last child's bottom sits above the bottom bound while later
     * positions exist.
     */
    override fun hasOffscreenItems(layoutHelper: DiscreteScrollLayoutManager): Boolean {
        // Both child lookups use !!, so at least one attached child is required. With none
        // attached, getChildAt returns null and !! throws.
        val topChild = layoutHelper.C.layoutManager.getChildAt(0)!!
        val bottomChild = layoutHelper.C.layoutManager.getChildAt(
            layoutHelper.C.layoutManager.childCount - 1
        )!!
        val topBound = -layoutHelper.g
        val bottomBound = layoutHelper.height + layoutHelper.g
        val hasOffscreenTop =
            layoutHelper.getDecoratedTop(topChild) > topBound && layoutHelper.getPosition(
                topChild
            ) > 0
        val hasOffscreenBottom =
            layoutHelper.getDecoratedBottom(bottomChild) < bottomBound && layoutHelper.getPosition(
                bottomChild
            ) < layoutHelper.itemCount - 1
        return hasOffscreenTop || hasOffscreenBottom
    }

    override fun shouldFixOffset(): Boolean {
        return false
    }

    /**
     * Returns the vertical component. selectTarget and selectEnd below do the same with dy and
     * height.
     */
    override fun selectLast(velocityX: Int, velocityY: Int): Int {
        return velocityY
    }

    /**
     * The indexed assignment calls Point.set, so result becomes (point.x, point.y - offset). For
     * example, (10, 300) with offset 50 gives (10, 250).
     */
    override fun applyOffset(point: Point, offset: Int, result: Point) {
        result[point.x] = point.y - offset
    }

    /**
     * Returns the signed distance from point.y to the viewport centre. For example, centre 600 and
     * y 450 give 150.
     */
    override fun computeFraction(point: Point, reference: Float, viewportCenter: Float): Float {
        return viewportCenter - point.y
    }

    override fun clampPosition(position: Int): Int {
        return position
    }

    override fun getInitialOffset(itemCount: Int): Int {
        return 0
    }

    override fun supportsSnap(): Boolean {
        return true
    }

    override fun isLooping(): Boolean {
        return false
    }

    override fun selectTarget(dx: Int, dy: Int): Int {
        return dy
    }

    /**
     * Type 10 decodes the first picked item into a bitmap for the sticker screen. Any other type
     * hands that item's path to the GIF editor. A null or empty list does nothing, and items after
     * the first are not used.
     */
    override fun onActivityResult(result: List<SelectMediaEntity>?) {
        when (type) {
            10 -> {
                if (!result.isNullOrEmpty()) {
                    val filePath = result[0].path
                    var image: Bitmap? = null
                    // image stays null when StringUtils.isSpace accepts the path, and the activity is
                    // still started.
                    if (!StringUtils.isSpace(filePath)) {
                        // decodeFile also returns null when the file cannot be decoded, and that
                        // null still reaches StickerActivity.start.
                        image = BitmapFactory.decodeFile(filePath)
                    }
                    StickerActivity.start(image)
                }
            }

            else -> {
                if (!result.isNullOrEmpty()) {
                    GifFragment.goTo(result[0].path)
                }
            }
        }
    }

    /**
     * Video events from native express ads are accepted and dropped, here and in the overrides
     * below.
     */
    override fun onVideoReady(view: NativeExpressADView, videoDuration: Long) {
    }

    override fun onVideoLoading(view: NativeExpressADView) {
    }

    /**
     * Reports the ad as shown straight away; the layout and id play no part.
     */
    override fun onSplashAdShown(activity: ADBaseSplashActivity, adLayout: FrameLayout?, id: String?, onAdShowListener: OnAdShowListener) {
        onAdShowListener.onAdShow()
    }

    override fun onVideoStart(view: NativeExpressADView) {
    }

    override fun onVideoPause(view: NativeExpressADView) {
    }

    override fun onVideoComplete(view: NativeExpressADView) {
    }

    override fun onVideoCached(view: NativeExpressADView) {
    }

    override fun onVideoInit(view: NativeExpressADView) {
    }

    override fun onVideoError(view: NativeExpressADView, error: AdError) {
    }

    override fun onVideoPageOpen(view: NativeExpressADView) {
    }

    override fun onVideoPageClose(view: NativeExpressADView) {
    }

    /**
     * Type 14 asks a bound service, type 15 queries a content provider, and any other type goes
     * through OaidHelper. Each branch returns null when its lookup yields nothing.
     */
    override fun getOaid(context: Context?): String? {
        when (type) {
            14 -> {
                var oaid: String? = null
                val connection = OaidServiceConnection(0)
                val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid")
                // Here context is asserted non-null with !!, while the other branches check for
                // null instead. The flag value 1 is Context.BIND_AUTO_CREATE.
                if (context!!.bindService(intent, connection, 1) == true) {
                    try {
                        val binder = connection.getBinder()
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        // The request parcel carries only the interface token and is sent with
                        // code 1 and flags 0, which makes a blocking call. readException rethrows
                        // any error reported by the remote side before the string is read.
                        try {
                            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            binder.transact(1, data, reply, 0)
                            reply.readException()
                            oaid = reply.readString()
                        } finally {
                            // Both parcels come from Parcel.obtain and are recycled whether or not
                            // the transaction succeeds.
                            reply.recycle()
                            data.recycle()
                        }
                    } catch (e: Exception) {
                    } finally {
                        context.unbindService(connection)
                    }
                }
                return oaid
            }

            15 -> {
                var oaid: String? = null
                if (context != null) {
                    val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            // Only the first row's value is taken.
                            oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
                        }
                        cursor.close()
                    }
                }
                return oaid
            }

            else -> {
                var oaid: String? = null
                if (context != null) {
                    // OaidHelper's supported flag and cached value are read only after
                    // getInstance(context) has been called.
                    OaidHelper.getInstance(context)
                    if (OaidHelper.supported) {
                        OaidHelper.getInstance(context)
                        if (OaidHelper.supported) {
                            oaid = OaidHelper.oaid
                            // When no value is cached, a query is issued. A content observer is
                            // then registered, but only if none exists yet, so repeated calls do
                            // not stack observers. oaid is read again afterwards and can still be
                            // null.
                            if (oaid == null) {
                                OaidHelper.queryId(0)
                                if (OaidHelper.oaidObserver == null) {
                                    val appContext = OaidHelper.appContext
                                    val helper = OaidHelper.instance
                                    val observer = OaidObserver(0, null)
                                    observer.helper = helper
                                    observer.type = 0
                                    OaidHelper.oaidObserver = observer
                                    appContext.contentResolver.registerContentObserver(
                                        Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                                        true, OaidHelper.oaidObserver
                                    )
                                }
                                oaid = OaidHelper.oaid
                            }
                        }
                    }
                }
                return oaid
            }
        }
    }

    override fun selectEnd(width: Int, height: Int): Int {
        return height
    }
}
