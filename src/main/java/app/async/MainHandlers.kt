package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Holds the dispatcher bound to the main looper.
 */
object MainHandlers {

    /**
     * Built once when the object loads; any failure leaves this null instead of throwing from the
     * initializer.
     */
    private val MAIN: MainLooperDispatcher? = runCatching {
        MainLooperDispatcher(createHandler(Looper.getMainLooper()), false)
    }.getOrNull()


    @Volatile
    private var choreographer: Choreographer? = null


    /**
     * API 28 and above use Handler.createAsync through reflection. Older levels try the
     * three-argument constructor with async true, then fall back to a plain Handler.
     */
    fun createHandler(looper: Looper): Handler {
        // Doing API version check for API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            // We are here since API version 28 and above
            return Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            ).invoke(null, looper) as Handler
        }
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Using fall back to create the handler.
        }
        return Handler(looper)
    }
}
