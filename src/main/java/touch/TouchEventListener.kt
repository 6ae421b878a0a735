/*
 * Callback for a touch event, passed along with a root view.
 */
package touch

import android.view.MotionEvent
import android.view.View

interface TouchEventListener {
    fun onTouchEvent(rootView: View, event: MotionEvent)
}
