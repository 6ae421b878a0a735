/*
 * Keeps one flag, false until markInitialized sets it to true; because this is an object, every
 * caller shares the same flag.
 */
package app.init

import androidx.annotation.RestrictTo
import kotlin.jvm.JvmStatic

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object InitState {

    private val TAG: String? = InitState::class.java.canonicalName

    private var initialized = false

    /**
     * Marks initialization as done.
     */
    @JvmStatic
    fun markInitialized() {
        initialized = true
    }
}
