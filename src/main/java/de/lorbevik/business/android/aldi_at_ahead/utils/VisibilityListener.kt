package de.lorbevik.business.android.aldi_at_ahead.utils

/**
 * Told when the screen reader is switched on or off (ViewUtils.addVisibilityListener).
 */
interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
