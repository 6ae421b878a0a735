/*
 * Records the outcome of an inflation. The view is nullable, so a result may carry no View.
 */
package inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateResult(
    val view: View?,
    val name: String,
    val context: Context,
    val attrs: AttributeSet?
)
