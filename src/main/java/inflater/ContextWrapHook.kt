/*
 * Declares one hook that turns a given Context into the Context to use instead.
 */
package inflater

import android.content.Context

interface ContextWrapHook {
    fun wrap(context: Context): Context
}
