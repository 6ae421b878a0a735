/*
 * Implements TouchEventListener with an empty onTouchEvent, so each touch event passed in is
 * dropped.
 */
package monitoring

import app.tracking.InteractionTracking
import touch.TouchEventListener
import android.view.MotionEvent
import android.view.View

class UserInteractionListener (
    private val oneAgentUserInteractionManager: InteractionTracking) : TouchEventListener {

    override fun onTouchEvent(rootView: View, event: MotionEvent) {
    }
}
