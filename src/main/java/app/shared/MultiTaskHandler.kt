package app.shared

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import android.view.View

import app.motionphoto.MotionPhotoUtils

import com.alipay.android.phone.mrpc.core.ab
import com.alipay.android.phone.mrpc.core.h_2
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.i_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valtaza.camera.kit.filter.CameraActivity
import com.valtaza.camera.kit.filter.CameraFilterAdapter
import com.valtaza.camera.kit.filter.CameraFilterFragment
import com.valtaza.imgmodel.lib.core.ResolutionType
import com.valtaza.more.MoreInfoActivity
import com.valtaza.more.MoreItemAdapter
import com.valtaza.more.entity.MoreItem
import com.valtaza.picselect.activity.PictureSelectActivity
import com.valtaza.picselect.entity.SelectMediaEntity
import com.valtaza.usersys.lib.UserOssClient
import com.valtaza.usersys.lib.oss.ObaCreator
import com.valtaza.usersys.lib.oss.OssBucketAccessor
import com.valtaza.usersys.lib.oss.bean.BucketInfo
import com.valtaza.usersys.lib.oss.bean.StsInfo

import filter.ShotFilter

import fileutil.DirUtils

import flc.ast.R
import flc.ast.activity.MyImgModelMakeActivity
import flc.ast.activity.ShotActivity
import flc.ast.fragment.edit.GifFragment
import flc.ast.fragment.vip.VipFilter
import flc.ast.utils.PaySuccessCallback

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.CountDownLatch

import jsbridge.BridgeCallback

import oaid.OaidHelper

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.Util

import org.json.JSONException
import org.json.JSONObject

import ossinit.OssInitCallback
import ossinit.OssInitTask

import osssync.BucketCallback
import osssync.StsSyncTask

import payinfo.ResourcePackage

import sdkutil.ErrorLogger
import sdkutil.LogFileReader
import sdkutil.SecurityUtils
import sdkutil.TextHelper

import stark.common.basic.retrofit.INewReqRetCallback
import stark.common.basic.utils.FileP2pUtil
import stark.common.basic.utils.WorkPathUtil

import webpay.LocalWebPayManager

import websocket.WebSocketSession

class MultiTaskHandler(@JvmField val kind: Int): INewReqRetCallback, OnItemClickListener, PaySuccessCallback, Callback, ObservableOnSubscribe<Boolean> {
    companion object {
        @JvmField
        var sInstance: MultiTaskHandler? = null

        @JvmField
        var lastReportResult: DataReportResult? = null

        /**
         * Synchronized on the handler, so calls that share a handler run one at a time. The
         * handler's target must be a log directory whose files are named by day. The newest
         * finished log is uploaded, and older files are deleted.
         */
        @JvmStatic
        fun uploadLogs(handler: MultiTaskHandler) = synchronized(handler) taskHandler@{
            // A null target, or a directory that is missing or empty, ends the call without
            // sending or deleting anything.
            val file = handler.target as File?
            if (file == null) return@taskHandler
            if (!file.exists() || !file.isDirectory || file.list().isEmpty()) return@taskHandler

            val logs = arrayListOf<String>()
            file.list().forEach {
                logs.add(it)
            }
            logs.sort()
            var logLen = logs.size
            val lastLogTag = logs[logs.size - 1]
            // The name of the file being written today, built from the yyyyMMdd pattern plus
            // ".log", so it sorts with the other day files.
            val todayTag = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time) + ".log"
            if (lastLogTag == todayTag) {// 去除正在写的日志
                if (logs.size < 2) {
                    return@taskHandler
                }
                // Example: three sorted files where the last is named for today gives logLen 2, so
                // logs[1] is read and today's file is never touched. If today's file is the only
                // one, nothing is sent.
                logLen = logs.size - 1
            }

            // Only one file is uploaded, the newest finished one.
            val logStr = LogFileReader.read(file.absolutePath, logs[logLen - 1])
            var isSendSuc = false
            // If building the JSON fails, the result is an empty string, which the blank check
            // below treats as nothing to send.
            val lStr = try {
                JSONObject().put("type", "id").put("error", logStr).toString()
            } catch (e: Exception) {
                ""
            }

            // extra is expected to be an OaidHelper
            handler.extra as OaidHelper
            // The RPC service comes from the handler held statically by OaidHelper, not from this
            // handler. Its target must be the BugTrackMessageService built by the Context/url
            // constructor.
            val rpcHandler: MultiTaskHandler = OaidHelper.rpcHandler
            if (!TextHelper.isBlank(lStr)) {
                val bugTrackMessageService = rpcHandler.target as BugTrackMessageService?
                if (bugTrackMessageService != null) {
                    // Any throwable from the call becomes null, so a network error counts as not
                    // sent.
                    val result = try {
                        bugTrackMessageService.logCollect(TextHelper.encode(lStr))
                    } catch (t: Throwable) {
                        null
                    }
                    if (!TextHelper.isBlank(result)) {
                        isSendSuc = JSONObject(result).get("success") as Boolean
                    }
                }
            }
            // Example: with logLen 2, a successful send deletes logs[0] and logs[1]. A failed send
            // deletes only logs[0] and keeps logs[1] for the next attempt.
            if (!isSendSuc) {
                logLen--
            }
            for (i in 0 until logLen) {
                File(file, logs[i]).delete()
            }
        }
    }

    /**
     * What this holds depends on the constructor and method using it: a File directory, a
     * WebSocketSession, a BridgeCallback, a list of media and so on. Each method casts it to the
     * type it expects.
     */
    @JvmField
    var target: Any? = null

    @JvmField
    var extra: Any? = null

    constructor(kind: Int, extra: Any?, target: Any?) : this(kind) {
        this.target = target
        this.extra = extra
    }

    constructor(target: Any?, extra: Any?, kind: Int, flag: Boolean) : this(kind) {
        this.target = target
        this.extra = extra
    }

    /**
     * Creates a kind 1 handler with an empty String map as target and an empty sparse array as
     * extra.
     */
    constructor() : this(1) {
        this.target = HashMap<String, String>()
        this.extra = SparseArray<Any>()
    }

    constructor(from: String?, r: String?, args: Array<String>?) : this(6) {
        this.target = from
        this.extra = args
    }

    /**
     * Creates a kind 0 handler. Both services come from the same factory and the same parameters
     * carrying url. Target holds the bug-track service that uploadLogs reaches through
     * OaidHelper.rpcHandler, and extra holds the data-report service.
     */
    constructor(context: Context?, url: String?) : this(0) {
        val params = ab()
        params.a(url)
        val factory = h_2(context)
        this.target = factory.a(BugTrackMessageService::class.java, params) as BugTrackMessageService
        this.extra = factory.a(DataReportService::class.java, params) as DataReportService
    }

    /**
     * Extra must be the LocalWebPayManager and target the expected ResourcePackage. The method
     * looks for a .zip in the temp directory and compares its SHA-256 with the package's checksum.
     * Only on a match does it unzip the archive and move the temp directory into the target
     * directory's place.
     */
    fun unzipAndVerify() {
        val manager = extra as LocalWebPayManager
        val from = target as ResourcePackage?

        if (from != null) {
            val expectSHAChecksum = from.sha256
            try {
                val uncompressDir = File(manager.tempDir)
                val fs = uncompressDir.listFiles()
                var zipFile: File? = null
                // If several .zip files are listed, the last one wins.
                for (i in fs!!.indices) {
                    val f = fs[i]
                    if (f.name.endsWith(".zip")) {
                        zipFile = fs[i]
                    }
                }
                // On a checksum mismatch nothing is unpacked or moved, and the temp directory is
                // left as it is.
                if (TextUtils.equals(SecurityUtils.sha256(zipFile), expectSHAChecksum)) {
                    MotionPhotoUtils.unzip(zipFile!!.absolutePath, manager.tempDir) // 解压
                    val dstDir = File(manager.targetDir)
                    val srcDir = File(manager.tempDir)
                    // The old target directory is deleted first so the rename can take its name.
                    if (dstDir.exists())
                        DirUtils.delete(manager.targetDir)
                    srcDir.renameTo(dstDir)
                }
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                SecurityUtils.logError(manager.context, "biz", "LocalWebPayManager.unzipAndCheckSHA256Error", t)
            }
        }
        // Cleared on every path (no package, checksum mismatch or exception), so a later update
        // can start.
        manager.isUpdating = false
    }

    /**
     * Target must be the BridgeCallback, and extra the random string echoed back to it. If
     * building the JSON throws, no result is delivered.
     */
    fun sendResult(data: JSONObject?, msg: String?, success: Boolean) {

        try {
            (target as BridgeCallback).onResult(
                JSONObject()
                    .put("success", success)
                    .put("random", extra as String?)
                    .put("code", data)
                    .put("status", msg)
            )
        } catch (ex: JSONException) {
        }
    }

    /**
     * Target and extra are parallel lists: the nth path belongs with the nth VipFilter, as long as
     * entries are added only through this method.
     */
    fun addEntry(path: String?, srcVal: VipFilter?) {
        (target as LinkedList<String?>).add(path)
        (extra as LinkedList<VipFilter?>).add(srcVal)
    }

    override fun onPaid() {
        when (kind) {
            8 -> {
                // Kind 8 renders the model bitmap at the ResolutionType held in target. The
                // success toast appears when the call on i_2 returns non-null, otherwise the
                // failure toast. No toast appears when the bitmap is null.
                val bmp = (extra as MyImgModelMakeActivity).mDataBinding.imModelView.getRetBitmap(target as ResolutionType)
                if (bmp != null) {
                    val format = Bitmap.CompressFormat.JPEG
                    ToastUtils.showShort(if (i_2.R(bmp) != null) R.string.save_success else R.string.save_failed)
                }
            }

            else -> {
                // Any other kind sets the flag, then applies the ShotFilter in target to the
                // camera of the ShotActivity in extra.
                GifFragment.isFilter = true
                (extra as ShotActivity).mDataBinding.cameraView.setFilter((target as ShotFilter).filter)
            }
        }
    }

    /**
     * A failure before any response arrives is passed to the session with a null response.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as WebSocketSession).fail(e, null)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        when (kind) {
            // Kind 7 runs the tapped item's action against the MoreInfoActivity held in extra.
            7 -> {
                val moreInfoItem = (target as MoreItemAdapter).getItem(pos) as MoreItem
                moreInfoItem.action(extra as MoreInfoActivity)
            }
            else -> {
                val adp = target as CameraFilterAdapter
                // The list is redrawn only when the selection changes. Tapping the selected item
                // again still reapplies its filter below.
                if (adp.selectedPosition != pos) {
                    adp.selectedPosition = pos
                    adp.notifyDataSetChanged()
                }
                val fragment = extra as CameraFilterFragment
                val ens = fragment.mListener
                if (ens != null) {
                    // Skipped when the fragment has no listener. Otherwise the filter at pos is
                    // applied to the CameraActivity reached through that listener.
                    CameraActivity.applyFilter(((ens as androidx.camera.core.impl.b_2).b) as CameraActivity, (adp.data[pos] as ShotFilter).filter)
                }
            }
        }
    }

    /**
     * Target must be the WebSocketSession and extra the original Request.
     */
    override fun onResponse(call: Call, response: Response) {
        val websocket = target as WebSocketSession
        val exchange = response.exchange
        // The upgrade is checked before streams are opened. If either step throws IOException, the
        // exchange is marked complete, the session fails with the response, and the response is
        // closed before returning.
        val streams = try {
            websocket.checkUpgrade(response, exchange)
            exchange!!.newStreams()
        } catch (e: IOException) {
            exchange?.complete(-1L, true, true, null)
            websocket.fail(e, response)
            Util.closeQuietly(response)
            return
        }

        try {
            // The stream name carries the redacted URL, which drops user info and query from the
            // logged name. onOpen fires only after the streams exist and before readLoop starts.
            websocket.initStreams("OkHttp WebSocket " + (extra as Request).url.redact(), streams)
            websocket.listener.onOpen(websocket, response)
            websocket.readLoop()
        } catch (e: Exception) {
            // Any later exception fails the session without a response.
            websocket.fail(e, null)
        }
    }

    /**
     * Target must be the list of selected media, and extra the PictureSelectActivity. Each item is
     * copied into the private copy directory unless a file with the same name and the same byte
     * size already exists.
     */
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        var next = true
        var i = 0
        while (i < (target as List<SelectMediaEntity>).size) {
            val entity = (target as List<SelectMediaEntity>)[i]
            // The path depends only on the media name, so two items with the same name share one
            // path.
            val selectPath = WorkPathUtil.generateFilePathByNameInCopyDir(entity.mediaName, false)
            val file = File(selectPath)
            val workPath: String?
            if (!file.exists()) {
                workPath = FileP2pUtil.copyToPrivate(Uri.parse((target as List<SelectMediaEntity>)[i].uri), selectPath)
                // A failed copy stops the loop and leads to false being emitted. Earlier items
                // keep the paths already set on them.
                if (TextUtils.isEmpty(workPath)) {
                    next = false
                    break
                }
                (target as List<SelectMediaEntity>)[i].androidQPath = workPath
            } else {
                // An existing file is reused only when its length equals the entity's size.
                // Otherwise it is copied again over the same path.
                if (file.length() == entity.size) {
                    (target as List<SelectMediaEntity>)[i].androidQPath = selectPath
                } else {
                    workPath = FileP2pUtil.copyToPrivate(Uri.parse((target as List<SelectMediaEntity>)[i].uri), selectPath)
                    if (TextUtils.isEmpty(workPath)) {
                        next = false
                        break
                    } else {
                        (target as List<SelectMediaEntity>)[i].androidQPath = workPath
                    }
                }
            }
            (extra as PictureSelectActivity).setProgress((i.toDouble() / (target as List<SelectMediaEntity>).size * 100).toInt(), i)
            // Progress is reported before the increment. With 4 items it reports 0, 25, 50 and 75,
            // so the loop itself never reports 100.
            i++
        }
        // Exactly one value is emitted, and it is true only if every item got a path.
        emitter.onNext(next)
    }

    override fun onResult(code: Int, msg: String?, data: Any?) {
        when (kind) {
            2 -> {
                // Kind 2 handles an STS refresh. A null StsInfo leaves the creator's credentials
                // unchanged, but the latch is counted down either way, so a waiting thread is
                // always released.
                val stsInfo = data as StsInfo?
                if (stsInfo != null) {
                    ObaCreator.updateSts((extra as StsSyncTask).creator, stsInfo)
                }

                (target as CountDownLatch).countDown()  // 让CountDownLatch-1
            }

            else -> {
                // Any other kind handles a bucket lookup. Target is cast to both BucketCallback
                // and OssInitTask, so it must be both.
                val ossBucketInner = data as BucketInfo?
                val callback = target as BucketCallback
                // When bucket info arrives, a client is built at its endpoint and the accessor is
                // stored on the creator before UserOssClient is told the bucket is ready.
                if (ossBucketInner != null) {
                    val endPoint = ossBucketInner.endPoint
                    val creator = extra as ObaCreator
                    val oss = ObaCreator.createClient(creator, endPoint)
                    val accessor = OssBucketAccessor(oss, ossBucketInner.bucketName, ossBucketInner.bucketDomain)
                    ObaCreator.setAccessor(creator, accessor)
                    val initTask = callback as OssInitTask
                    UserOssClient.onBucketReady(initTask.client as UserOssClient, initTask.callback as OssInitCallback, accessor)
                } else {
                    // With no bucket info, UserOssClient is still notified, with a null accessor,
                    // so the init callback runs in both cases.
                    val initTask = callback as OssInitTask
                    UserOssClient.onBucketReady(initTask.client as UserOssClient, initTask.callback as OssInitCallback, null)
                }
            }
        }
    }
}
