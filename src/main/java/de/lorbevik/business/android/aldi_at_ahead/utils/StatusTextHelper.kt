@file:JvmName("StatusTextHelper")

package de.lorbevik.business.android.aldi_at_ahead.utils

import android.view.View
import de.lorbevik.business.android.aldi_at_ahead.R

/**
 * Names the remove button for screen readers: at the minimum order it shows the bin icon and its
 * next press removes the product, otherwise it takes one piece away.
 */
fun View.setToggleText(isLastItem: Boolean) {
    contentDescription = context.getString(if (isLastItem) R.string.remove_product else R.string.remove)
}

/**
 * Names the add button for screen readers: its label, followed by the quantity in the basket while
 * the button can be used and the basket holds some.
 */
fun View.setStatusText(quantity: Int, enabled: Boolean, text: String) {
    contentDescription = if (enabled && quantity > 0) {
        "$text, ${context.getString(R.string.item_in_basket, quantity)}"
    } else {
        text
    }
}
