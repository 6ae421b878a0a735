/*
 * Hides a button while the soft keyboard covers more than 15% of the root view. It shows the
 * button again 100 ms after a layout pass finds the keyboard closed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(private val bindingView: View, private val buttonView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    private val handler = Handler(Looper.getMainLooper())
    private val showRunnable = Runnable { buttonView.show() }

    override fun onGlobalLayout() {
        val rect = Rect()
        bindingView.getWindowVisibleDisplayFrame(rect)
        val heightDiff = bindingView.rootView.height - rect.bottom

        // Opening cancels any pending show, so a quick close-then-open does not bring the button
        // back over the keyboard.
        if (heightDiff > (bindingView.rootView.height * 0.15)) {
            handler.removeCallbacks(showRunnable)
            buttonView.hide()
        } else {
            handler.postDelayed(showRunnable, SHOW_DELAY_MS)
        }
    }

    companion object {
        private const val SHOW_DELAY_MS: Long = 100
    }
}
