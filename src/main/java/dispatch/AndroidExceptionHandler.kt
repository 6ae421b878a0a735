/*
 * Forwards uncaught coroutine exceptions to the platform's thread pre-handler, but only on API 26
 * and 27; on any other version handleException does nothing. The pre-handler getter is found by
 * reflection on first use and cached in _preHandler, so later calls skip the lookup.
 */
package dispatch

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Holds this as a marker meaning "not looked up yet"; after the first lookup it holds the
     * found Method or null.
     */
    @Volatile
    private var _preHandler: Any? = this

    private fun findPreHandler(): Method? {
        var result: Any? = this._preHandler
        if (result === this) {
            result =
                try {
                    val getPreHandler: Method =
                        Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // The getter must be public and static because it is invoked with a null
                    // receiver; a failed check or any thrown error caches null.
                    if (Modifier.isPublic(getPreHandler.modifiers) &&
                        Modifier.isStatic(getPreHandler.modifiers)
                    ) {
                        getPreHandler
                    } else {
                        null
                    }
                } catch (ex: Throwable) {
                    null
                }

            this._preHandler = result
        }

        return result as Method?
    }

    public override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val preHandler: Method? = this.findPreHandler()
            val threadPreHandler: Any? = preHandler?.invoke(null)
            if (threadPreHandler is Thread.UncaughtExceptionHandler) {
                threadPreHandler.uncaughtException(
                    Thread.currentThread(),
                    exception
                )
            }
        }
    }
}
