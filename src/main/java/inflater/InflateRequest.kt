/*
 * Bundles a view inflation's inputs, including a lambda that builds a View whenever one is asked
 * for.
 */
package inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateRequest(
    val name: String,
    val context: Context,
    val attrs: AttributeSet?,
    val parent: View?,
    val fallbackViewCreator: (() -> View)
)
