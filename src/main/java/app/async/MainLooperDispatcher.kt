package app.async

import android.os.Handler

/**
 * The dispatcher MainHandlers binds to the main looper; nothing dispatches through it.
 */
class MainLooperDispatcher(handler: Handler, invokeImmediately: Boolean)
