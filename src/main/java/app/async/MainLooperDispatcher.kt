package app.async

import android.os.Handler
import android.os.Looper

/**
 * Runs blocks on the handler's looper; with invokeImmediately, a block dispatched from that looper
 * runs at once.
 */
class MainLooperDispatcher(val handler: Handler, val invokeImmediately: Boolean) {
    fun dispatch(block: Runnable) {
        if (invokeImmediately && Looper.myLooper() == handler.looper) block.run() else handler.post(block)
    }
}
