package layoutmanager

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The view SwipeCallback draws under a row while it is swiped away; it shows removeButtonText.
 */
class CustomLinearLayoutManager(context: Context?) : LinearLayout(context) {

    private val label = TextView(context).also { addView(it) }

    var removeButtonText: String
        get() = label.text.toString()
        set(value) {
            label.text = value
        }
}
