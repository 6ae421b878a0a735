/*
 * A click listener that makes the view unclickable, posts a task that re-enables it a second later
 * on the main thread, and then forwards the click.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.os.Handler
import android.os.Looper
import android.view.View

// Disables the clicked view for one second before handing the click on
abstract class DebouncedClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        v.isClickable = false
        Handler(Looper.getMainLooper()).postDelayed({ reenableClick(v) }, 1000)
        // The subclass runs while the view is still unclickable, so further taps within that
        // second are ignored.
        onDebouncedClick(v)
    }

    private fun reenableClick(view: View?) {
        view?.isClickable = true
    }

    abstract fun onDebouncedClick(v: View)

    fun interface ClickAction {
        fun apply()
    }

    companion object
}
