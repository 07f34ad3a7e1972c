/*
 * One class serves many unrelated listener roles, and the integer kind fixed at construction
 * decides how target is cast and which branch runs inside callbacks shared by several roles. The
 * download callbacks pass each event on to the task's own listener, either directly on the calling
 * thread or, when the task asks for UI-thread callbacks, by posting a runnable to the Handler held
 * in target. Other roles pass clicks, progress, results and permission decisions to the activity
 * or fragment held in target. The map role stores string pairs that round-trip through a JSON
 * array of pairs. A lazily built shared instance holds a memory cache sized from the heap limit.
 * Because target is cast without checks, each method works only on an instance built with the
 * matching kind and target type.
 */
package app.listener

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import audio.AudioListener
import breakpoint.BreakpointInfo
import breakpoint.BreakpointStore
import cache.CacheListener
import cause.EndCause
import cause.ResumeFailedCause
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.blankj.utilcode.util.t_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.bar.OnTitleBarListener
import com.valtaza.camera.kit.height.AltimeterDefActivity
import com.valtaza.camera.kit.height.AltimeterStep
import com.valtaza.camera.kit.height.AltimeterStepListener
import com.valtaza.more.CommonMoreInfoActivity
import com.valtaza.picselect.activity.PictureSelectActivity
import com.valtaza.picselect.fragment.SelectAllFragment
import com.valtaza.picselect.fragment.SelectPhotoFragment
import com.valtaza.picselect.fragment.SelectVideoFragment
import com.valtaza.usersys.lib.user.bean.User
import com.valtaza.usersysui.lib.base.BaseBindPhoneFragment
import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment
import com.valtaza.usersysui.lib.base.ModifyPhoneCallback
import com.valtaza.ve.audio.AudioFormatAdapter
import com.valtaza.ve.audio.AudioPlayerActivity
import com.valtaza.ve.audio.ExtractAudioOperationFragment
import com.valtaza.ve.audio.VideoExtractAudioActivity
import com.valtaza.ve.filter.FilterAdapter
import com.valtaza.ve.filter.FilterOperationFragment
import com.valtaza.ve.format.FmtConvertOperationFragment
import com.valtaza.ve.format.VideoFormatAdapter
import com.valtaza.ve.gif.ShowGifActivity
import com.valtaza.ve.gif.VideoGifActivity
import convert.ConvertListener
import dispatch.ConnectEndRunnable
import dispatch.ConnectRunnable
import dispatch.FetchRunnable
import dispatch.HeadersRunnable
import dispatch.TaskRunnable
import download.DownloadEngine
import download.DownloadListener
import download.DownloadTask
import editor.EditCallback
import editor.EditListener
import extract.ExtractListener
import filter.FilterItem
import filter.FilterListener
import flc.ast.R
import format.FormatListener
import gif.GifListener
import media.MediaListener
import processing.ProcessLock
import processing.ProcessStream
import runnable.BeginningRunnable
import runnable.TaskEndRunnable
import runnable.TaskInfoRunnable
import select.SelectListener
import strategy.FileStrategy
import support.ErrorReporter
import support.PermissionRequest
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import org.json.JSONArray
import stark.common.basic.media.audio.AudioFormat
import stark.common.basic.media.video.VideoFormat
import stark.common.basic.retrofit.INewReqRetCallback

/**
 * Multi-purpose listener: [kind] selects the role of an instance and [target] holds the object it acts on.
 */
class ListenerHub(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : SelectListener,
    MediaListener,
    DownloadListener,
    OnTitleBarListener,
    EditCallback,
    GifListener,
    OnItemClickListener,
    AudioListener,
    FileStrategy,
    EditListener,
    FilterListener,
    FormatListener,
    EventListener.Factory,
    ConvertListener,
    ExtractListener,
    PermissionUtils.OnExplainListener.ShouldRequest,
    CacheListener,
    AltimeterStepListener,
    INewReqRetCallback {

    /**
     * Builds a kind 4 map instance from JSON shaped like the output of toJson, e.g.
     * [["a","1"],["b","2"]] gives a map a→1, b→2, and the LinkedHashMap keeps that order.
     */
    constructor(json: String?) : this(
        target = LinkedHashMap<String, String>(),
        kind = 4
    ) {
        // Malformed input or a short inner array is reported, not thrown, and pairs read before
        // the failure stay in the map, so a partly bad string yields a partial map.
        try {
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                // A repeated key overwrites the earlier value, because map assignment replaces the
                // entry.
                val item = jsonArray.getJSONArray(i)
                (target as MutableMap<String, String>)[item.getString(0)] = item.getString(1)
            }
        } catch (th: Throwable) {
            ErrorReporter.report(th)
        }
    }

    /**
     * Picks a default target for a few kinds and leaves target null for the rest; getInstance, for
     * example, sets the target itself after building a kind 0 hub.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            4 -> target = LinkedHashMap<Any?, Any?>()
            // Kind 6 wraps a nested kind 5 hub whose target is a Handler on the main looper, which
            // is the shape the download callbacks need when they post runnables.
            6 -> {
                val handler = Handler(Looper.getMainLooper())
                target = ListenerHub(handler, 5)
            }
            7 -> target = ProcessLock()
            // Kind 18 holds the Route set that removeRoute edits.
            18 -> target = LinkedHashSet<Route>()
        }
    }

    /**
     * Kind 25 keeps the activity, which start later either finishes or uses to request
     * permissions.
     */
    constructor(request: t_2, activity: UtilsTransActivity) : this(activity, 25)

    /** Serializes the stored map as a JSON array of [key, value] pairs. */
    fun toJson(): String {
        // Iteration follows the map's order, so a map built by the JSON constructor serializes
        // back in its original pair order; if target is not a map, the error is reported and "[]"
        // is returned.
        return try {
            val jsonArray = JSONArray()
            for ((key, value) in (target as Map<*, *>)) {
                jsonArray.put(JSONArray().put(key).put(value))
            }
            jsonArray.toString()
        } catch (th: Throwable) {
            ErrorReporter.report(th)
            JSONArray().toString()
        }
    }

    /**
     * Locks on this instance so that concurrent removals do not interleave, since a LinkedHashSet
     * gives no thread safety of its own.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as MutableSet<Route>).remove(route)
    }

    /**
     * Every OkHttp call gets the same EventListener object stored in target, so nothing is kept
     * per call here.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    fun createProcessStream(task: DownloadTask, info: BreakpointInfo, store: BreakpointStore): ProcessStream {
        return ProcessStream(task, info, store)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ListenerHub? = null

        /**
         * Double-checked locking: the volatile field lets the unlocked first read see a fully
         * built hub, and the second check inside the lock stops two threads from each creating
         * one.
         */
        @JvmStatic fun getInstance(): ListenerHub? {
            if (instance == null) {
                synchronized(ListenerHub::class.java) {
                    if (instance == null) {
                        val hub = ListenerHub(0)
                        // The cache gets one eighth of the maximum heap in bytes, e.g. a 256 MiB
                        // limit gives 33,554,432; the cast to Int holds while the limit stays
                        // under 16 GiB.
                        val maxMemory = (Runtime.getRuntime().maxMemory() / 8).toInt()
                        hub.target = MemoryCache(maxMemory)
                        instance = hub
                    }
                }
            }
            return instance
        }
    }

    /**
     * Kind 28 treats a null user as a failed bind and shows msg as a toast; a non-null user closes
     * the screen with a back press.
     */
    override fun onResult(taskId: Int, msg: String?, user: Any?) {
        when (kind) {
            28 -> {
                val fragment = target as BaseBindPhoneFragment
                fragment.dismissDialog()
                if (user == null) {
                    ToastUtils.showShort(msg)
                } else {
                    // The !! throws if the fragment has detached from its activity before the
                    // result arrives.
                    fragment.activity!!.onBackPressed()
                }
            }
            else -> {
                // Other kinds close the dialog and leave the fragment's screen without reading
                // user or msg.
                val result = user as User?
                val modifyPhoneCallback = target as ModifyPhoneCallback
                (modifyPhoneCallback.fragment as BaseModifyPhoneFragment).dismissDialog()
                (modifyPhoneCallback.fragment as BaseModifyPhoneFragment).activity!!.onBackPressed()
            }
        }
    }

    override fun onFailure() {
        when (kind) {
            // For kind 10 the target is another hub whose own target is the activity, so two casts
            // are needed; the toast falls back to the failed-extraction string when the message is
            // empty.
            10 -> {
                val videoActivity = (target as ListenerHub).target as VideoExtractAudioActivity
                videoActivity.dismissDialog()
                val strError: String? = null
                ToastUtils.showShort(if (TextUtils.isEmpty(strError)) videoActivity.getString(R.string.extract_audio_failed) else strError)
            }
            else -> {
                // Other kinds pass a fixed failure message to the GIF screen's own failure
                // handler.
                val eventActivity = target as VideoGifActivity
                eventActivity.onEditFailure(null, eventActivity.getString(R.string.video_gif_failed))
            }
        }
    }

    /**
     * Every download callback below follows this pattern: when the task wants UI-thread callbacks,
     * a runnable carrying the arguments is posted to the Handler in target, so the task's listener
     * runs later on that Handler's thread; otherwise the listener is called at once on the current
     * thread. A target that is not a Handler fails only on the posting path.
     */
    override fun taskStart(call: DownloadTask) {
        call.id
        DownloadEngine.getInstance()
        if (call.callbackOnUiThread) {
            (target as Handler).post(TaskRunnable(call, 0))
        } else {
            call.listener.taskStart(call)
        }
    }

    override fun connectEnd(
        call: DownloadTask,
        block: Int,
        connectionCount: Int,
        headers: MutableMap<String, MutableList<String>>?
    ) {
        call.id
        headers.toString()
        if (call.callbackOnUiThread) {
            (target as Handler).post(ConnectEndRunnable(call, block, connectionCount, headers))
        } else {
            call.listener.connectEnd(call, block, connectionCount, headers)
        }
    }

    /**
     * With hasReqRet the player opens for a result with request code 1 and the extraction screen
     * stays; without it the player opens and the screen finishes, so going back skips it.
     */
    override fun onSuccess(path: String?) {
        when (kind) {
            10 -> {
                val videoActivity = (target as ListenerHub).target as VideoExtractAudioActivity
                videoActivity.dismissDialog()
                if (videoActivity.hasReqRet) {
                    // The path is handed on unchecked, so a null path reaches the player as null.
                    AudioPlayerActivity.startForRet(videoActivity, path, 1)
                } else {
                    AudioPlayerActivity.start(videoActivity, path)
                    videoActivity.finish()
                }
            }
            else -> {
                val eventActivity = target as VideoGifActivity
                eventActivity.dismissDialog()
                if (eventActivity.hasReqRet) {
                    // Same result-or-finish choice as kind 10, but it opens the GIF viewer.
                    ShowGifActivity.startForRet(eventActivity, path, 1)
                } else {
                    ShowGifActivity.start(eventActivity, path)
                    eventActivity.finish()
                }
            }
        }
    }

    /**
     * The cause of the failed resume is passed on unchanged, so the listener can tell why the
     * download restarted from zero.
     */
    override fun downloadFromBeginning(
        call: DownloadTask,
        info: BreakpointInfo,
        cause: ResumeFailedCause
    ) {
        call.id
        DownloadEngine.getInstance()
        if (call.callbackOnUiThread) {
            (target as Handler).post(BeginningRunnable(call, info, cause))
        } else {
            call.listener.downloadFromBeginning(call, info, cause)
        }
    }

    /**
     * Passes the saved breakpoint info so that the listener can continue from the stored offsets.
     */
    override fun downloadFromBreakpoint(
        call: DownloadTask,
        info: BreakpointInfo
    ) {
        call.id
        DownloadEngine.getInstance()
        if (call.callbackOnUiThread) {
            (target as Handler).post(TaskInfoRunnable(call, info, 1, false))
        } else {
            call.listener.downloadFromBreakpoint(call, info)
        }
    }

    override fun fetchProgress(
        call: DownloadTask,
        index: Int,
        increaseBytes: Long
    ) {
        // The time is recorded only when a minimum interval is set, for other code to compare
        // against; this method still posts or forwards every progress event.
        if (call.minCallbackInterval > 0) {
            val nowMillis = SystemClock.uptimeMillis()
            call.lastCallbackTime.set(nowMillis)
        }
        // fetchStart, fetchProgress and fetchEnd all build FetchRunnable and differ only in its
        // last argument.
        if (call.callbackOnUiThread) {
            (target as Handler).post(FetchRunnable(call, index, increaseBytes, 2))
        } else {
            call.listener.fetchProgress(call, index, increaseBytes)
        }
    }

    override fun connectTrialStart(
        call: DownloadTask,
        headers: MutableMap<String, MutableList<String>>?
    ) {
        call.id
        headers.toString()
        // The nullable headers map is passed on as is, including null.
        if (call.callbackOnUiThread) {
            (target as Handler).post(HeadersRunnable(0, call, headers))
        } else {
            call.listener.connectTrialStart(call, headers)
        }
    }

    override fun connectTrialEnd(
        call: DownloadTask,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>?
    ) {
        call.id
        responseHeaderFields.toString()
        // connectTrialEnd and connectStart share ConnectRunnable and differ in its third argument.
        if (call.callbackOnUiThread) {
            (target as Handler).post(ConnectRunnable(call, responseCode, 0, responseHeaderFields))
        } else {
            call.listener.connectTrialEnd(call, responseCode, responseHeaderFields)
        }
    }

    override fun fetchStart(
        call: DownloadTask,
        blockIndex: Int,
        contentLength: Long
    ) {
        call.id
        if (call.callbackOnUiThread) {
            (target as Handler).post(FetchRunnable(call, blockIndex, contentLength, 1))
        } else {
            call.listener.fetchStart(call, blockIndex, contentLength)
        }
    }

    override fun fetchEnd(
        call: DownloadTask,
        index: Int,
        totalLength: Long
    ) {
        call.id
        if (call.callbackOnUiThread) {
            (target as Handler).post(FetchRunnable(call, index, totalLength, 0))
        } else {
            call.listener.fetchEnd(call, index, totalLength)
        }
    }

    override fun connectStart(
        call: DownloadTask,
        block: Int,
        headers: MutableMap<String, MutableList<String>>?
    ) {
        call.id
        headers.toString()
        if (call.callbackOnUiThread) {
            (target as Handler).post(ConnectRunnable(call, block, 1, headers))
        } else {
            call.listener.connectStart(call, block, headers)
        }
    }

    override fun taskEnd(
        call: DownloadTask,
        cause: EndCause,
        caUse: Exception?
    ) {
        // caUse is nullable and is passed to the listener as is, for error and non-error ends
        // alike.
        if (cause == EndCause.ERROR) {
            call.id
            cause.toString()
            caUse.toString()
        }
        DownloadEngine.getInstance()
        if (call.callbackOnUiThread) {
            (target as Handler).post(TaskEndRunnable(call, cause, caUse))
        } else {
            call.listener.taskEnd(call, cause, caUse)
        }
    }

    /**
     * Kind 10 shows p as percent text in the dialog, e.g. 42 becomes "42%"; other kinds pass the
     * raw number to the GIF screen.
     */
    override fun onProgress(p: Int) {
        when (kind) {
            10 -> {
                val videoActivity = (target as ListenerHub).target as VideoExtractAudioActivity
                videoActivity.showDialog(videoActivity.getString(R.string.extract_audio_progress, "$p%"))
            }
            else -> {
                val eventActivity = target as VideoGifActivity
                eventActivity.onEditProgress(p)
            }
        }
    }

    /**
     * Kinds 9 and the default redraw the list only when the selection moves, so tapping the
     * selected row again skips a full refresh; they read the chosen format from the fragment's
     * adapter, while kind 16 reads from the adapter argument.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            9 -> {
                val fragment = target as ExtractAudioOperationFragment
                val formatAdapter: AudioFormatAdapter = fragment.mFormatAdapter
                if (formatAdapter.selPos != position) {
                    formatAdapter.selPos = position
                    formatAdapter.notifyDataSetChanged()
                }
                fragment.mSelAudioFormat = fragment.mFormatAdapter.getItem(position) as AudioFormat
                fragment.updateSelFormatView(fragment.mSelAudioFormat)
            }
            16 -> {
                val item = adapter.getItem(position) as FilterItem
                val fragment = target as FilterOperationFragment
                fragment.mSelFilterItem = item
                val filterAdapter = adapter as FilterAdapter
                if (filterAdapter.selPos != position) {
                    filterAdapter.selPos = position
                    filterAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val fragment = target as FmtConvertOperationFragment
                val formatAdapter: VideoFormatAdapter = fragment.mFormatAdapter
                if (formatAdapter.selPos != position) {
                    formatAdapter.selPos = position
                    formatAdapter.notifyDataSetChanged()
                }
                fragment.mSelVideoFormat = fragment.mFormatAdapter.getItem(position) as VideoFormat
                fragment.updateSelFormatView(fragment.mSelVideoFormat)
            }
        }
    }

    /**
     * The title bar's back arrow behaves like the system back button.
     */
    override fun onLeftClick(v: View?) {
        (target as CommonMoreInfoActivity).onBackPressed()
    }

    /**
     * Kind 1 is the all-media tab, kind 2 the photo tab and any other kind the video tab, and each
     * passes its own first argument to goPreview.
     */
    override fun onMediaClick(position: Int, item: Any?) {
        when (kind) {
            1 -> {
                ((target as SelectAllFragment).activity as PictureSelectActivity).goPreview(0, position)
            }
            2 -> {
                ((target as SelectPhotoFragment).activity as PictureSelectActivity).goPreview(2, position)
            }
            else -> {
                ((target as SelectVideoFragment).activity as PictureSelectActivity).goPreview(1, position)
            }
        }
    }

    /**
     * A step outside these three leaves the current image unchanged.
     */
    override fun showStepImage(altimeterStep: AltimeterStep) {
        val altimeterDefActivity = target as AltimeterDefActivity
        when {
            altimeterStep == AltimeterStep.GROUND -> {
                altimeterDefActivity.mDataBinding.ivStep.setImageResource(
                    R.drawable.ic_step_ground
                )
            }
            altimeterStep == AltimeterStep.BOTTOM -> {
                altimeterDefActivity.mDataBinding.ivStep.setImageResource(
                    R.drawable.ic_step_bottom
                )
            }
            altimeterStep == AltimeterStep.TOP -> {
                altimeterDefActivity.mDataBinding.ivStep.setImageResource(
                    R.drawable.ic_step_top
                )
            }
        }
    }

    /**
     * When the explain dialog declines, the transparent activity finishes without asking;
     * otherwise the stored permissions are requested with request code 1, and the cast needs that
     * list to be an ArrayList.
     */
    override fun start(shouldRequest: Boolean) {
        val transActivity: Activity = target as UtilsTransActivity
        if (!shouldRequest) {
            transActivity.finish()
            return
        }
        val permissions = PermissionRequest.instance.permissions
        transActivity.requestPermissions((permissions as ArrayList<String>).toTypedArray(), 1)
    }

    /**
     * Empty, so taps on the title and on the right button do nothing.
     */
    override fun onTitleClick(v: View?) {
    }

    override fun onRightClick(v: View?) {
    }
}
