package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.os.SystemClock
import android.widget.CompoundButton

/**
 * Simple helper class to prevent multiple events for a CompoundButton, e.g. toggling a CheckBox and switch twice
 * quickly, resulting in strange behavior.
 */
abstract class DebouncedCheckedListener : CompoundButton.OnCheckedChangeListener {

    private var lastEventTime = 0L

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // A change within 1000 ms of the last accepted change is undone on the button and never
        // reaches the subclass.
        if (SystemClock.elapsedRealtime() - lastEventTime < 1000L) {
            button.isChecked = !isChecked
            return
        }

        // Only accepted changes move the window, so the button settles one second after the last
        // change that went through.
        lastEventTime = SystemClock.elapsedRealtime()
        onDebouncedChecked(button, isChecked)
    }

    abstract fun onDebouncedChecked(button: CompoundButton, isChecked: Boolean)

    interface CheckedAction {

        fun onToggled(isChecked: Boolean)
    }

    companion object
}
