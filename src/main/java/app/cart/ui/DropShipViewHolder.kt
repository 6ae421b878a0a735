/*
 * Shows a drop-ship shipping-cost message and a link. The message is built from a format string
 * with two string resources as its arguments, then given superscript formatting. The link forwards
 * taps to an optional IndexListener and is announced to accessibility services as a button.
 */
package app.cart.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinkTextBinding2
import app.listener2.IndexListener
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils

class DropShipViewHolder(
    private val binding: LinkTextBinding2,
    private val context: Context,
    listener: IndexListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is nullable. With null, the safe call makes a tap do nothing.
        binding.dropShipLink.setOnClickListener { listener?.onIndexChanged(bindingAdapterPosition) }
    }

    fun bind() {
        // The charges string and the superscript string are the two format arguments of the
        // placeholder message.
        val text = String.format(
            context.getString(R.string.dropship_shipping_cost_info_message_placeholder),
            context.getString(R.string.dropship_shipping_charges),
            context.getString(R.string.dropship_shipping_charges_superscript)
        )
        binding.textView.text = PriceHtmlUtils.applySuperscript(text, 0, 1)
        // Marks the link as a button for accessibility, with the localized "button" string as its
        // role description.
        ViewUtils.setAccessibilityInfo(
            binding.dropShipLink,
            true,
            ViewUtils.ButtonType.BUTTON.value,
            binding.root.context.getString(R.string.button)
        )
    }
}
