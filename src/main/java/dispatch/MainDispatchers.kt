/*
 * Builds the main dispatcher around a Handler on the main looper, and prefers an async Handler
 * obtained by reflection.
 */
@file:JvmName("MainDispatchers")

package dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * Null when building the Handler or HandlerContext throws, since runCatching swallows the error.
 */
@JvmField
internal val main: HandlerDispatcherBase? = runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

@VisibleForTesting
internal fun createHandler(mainLooper: Looper, async: Boolean): Handler {
    if (async) {
        // Async, API 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and up, calls the static createAsync factory.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, mainLooper) as Handler
        }
        // Async via the hidden constructor
        try {
            // Otherwise tries the (Looper, Callback, boolean) constructor with a null callback;
            // only NoSuchMethodException falls through to a plain Handler, and other errors
            // propagate.
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            return constructor.newInstance(mainLooper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Constructor not available, fall back to a plain Handler
        }
    }

    // Sync, or async without the hidden constructor
    return Handler(mainLooper)
}

@Volatile private var choreographer: Choreographer? = null
