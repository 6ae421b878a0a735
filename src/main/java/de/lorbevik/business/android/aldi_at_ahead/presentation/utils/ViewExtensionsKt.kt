package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.TooltipCompat
import androidx.core.widget.TextViewCompat
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader

/**
 * Hides this view by setting its visibility to [View.GONE].
 */
fun View.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

/**
 * Disables this view.
 */
fun View.disable() {
    isEnabled = false
}

/**
 * Enables this view.
 */
fun View.enable() {
    isEnabled = true
}

/**
 * Applies the given text appearance style resource to this [TextView].
 */
fun TextView.setTextAppearanceRes(@StyleRes res: Int) {
    // TextViewCompat covers older API levels where TextView.setTextAppearance needed a Context.
    TextViewCompat.setTextAppearance(this, res)
}

/**
 * Shows this view by setting its visibility to [View.VISIBLE].
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Sets whether this view is enabled.
 */
fun View.setEnabledState(enable: Boolean) {
    isEnabled = enable
}

/**
 * Shows the given string as this view's tooltip on long press or hover.
 */
fun View.setTooltip(@StringRes text: Int) {
    TooltipCompat.setTooltipText(this, context.getString(text))
}

fun Intent.hasExtra(extrasValue: String): Boolean {
    return extras != null && hasExtra(extrasValue)
}

// Extension forms of the ViewAnimations, UiUtils, ViewUtils and PriceHtmlUtils members, as the
// Kotlin screens call them.
fun View.popIn() = ViewAnimations.popIn(this)

fun View.showLoader(loader: AldiLoader) = ViewAnimations.showLoader(this, loader)

fun View.hideLoader(loader: AldiLoader?) = ViewAnimations.hideLoader(this, loader)

fun View.setClickAction(action: DebouncedClickListener.ClickAction) = UiUtils.setClickAction(this, action)

fun View.onClick(action: DebouncedClickListener.ClickAction) = UiUtils.setClickAction(this, action)

fun View.setOnThrottledClickListener(action: DebouncedClickListener.ClickAction) = UiUtils.setClickAction(this, action)

fun View.setAccessibilityLabel(label: String) = ViewUtils.setAccessibilityLabel(this, label)

fun View.setAccessibilityLabel(isButton: Boolean?, type: String?, label: String?) =
    ViewUtils.setAccessibilityInfo(this, isButton, type, label)

fun View.setAccessibilityContentDescription(text: CharSequence?) = ViewUtils.setContentDescription(this, text)

fun String?.isNotNullOrEmpty(): Boolean = PriceHtmlUtils.isNotNullOrEmpty(this)
