/*
 * Shows a sales greeting header with two icons: a list icon and a brochure icon. Each icon
 * forwards its taps to its own listener, using the adapter position at tap time. bind sets the
 * greeting, icons and accessibility labels. It then decides whether the brochure icon is visible
 * and whether it can be tapped.
 */
package app.cart.ui

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AccessibleIconsBinding
import app.tiles.GreetingTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

class BrochureViewHolder(
    private val binding: AccessibleIconsBinding,
    listener: OnListClickListener,
    brochureListener: OnBrochureClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Each icon has its own listener interface, so the caller can tell the two taps apart even
        // though both pass only a position.
        binding.findStoreImage.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
        binding.brochureImage.setOnClickListener { brochureListener.onItemClick(bindingAdapterPosition) }
    }

    fun bind(salesTile: GreetingTileViewModel) {
        binding.labelText.text = salesTile.greeting
        // Images and states are set on every bind. Recycled holders reuse their views, so anything
        // left unset would keep the value from the previous tile.
        binding.findStoreImage.setImageResource(R.drawable.ic_three_lines_menu)
        binding.findStoreImage.isClickable = true

        binding.brochureImage.setImageResource(R.drawable.ic_magazine_flipped)
        binding.brochureImage.enable()

        ViewUtils.setAccessibilityLabelRes(
            binding.brochureImage,
            R.string.accessible_sales_leaflet_icon
        )
        ViewUtils.setAccessibilityLabelRes(
            binding.findStoreImage,
            R.string.accessible_sales_list_icon
        )

        // Three outcomes: the flag is off, so the icon is hidden; the flag is on with a link, so
        // the icon is shown and enabled; the flag is on with no link, so the icon is shown but
        // disabled.
        if (salesTile.isBrochureIconEnabled) {
            binding.brochureImage.show()
            binding.brochureImage.enable()
            // TextUtils.isEmpty is true for both null and "", so a missing URL and a blank URL
            // both disable the icon.
            if (TextUtils.isEmpty(salesTile.brochureLinkUrl)) {
                binding.brochureImage.disable()
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the greeting layout does not
            // shift.
            binding.brochureImage.visibility = View.INVISIBLE
        }
    }

    interface OnListClickListener {
        fun onItemClick(position: Int)
    }

    interface OnBrochureClickListener {
        fun onItemClick(position: Int)
    }
}
