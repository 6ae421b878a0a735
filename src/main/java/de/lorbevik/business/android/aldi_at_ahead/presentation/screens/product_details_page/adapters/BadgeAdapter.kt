/*
 * Shows a list of badge strings as image_overlay rows, with a divider before every badge except
 * the first. setBadges swaps in the new list and redraws all rows. There is no click handling.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageOverlayBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

class BadgeAdapter () : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {
    private var badges: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme2)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
                R.layout.image_overlay,
                parent,
                false)
        return BadgeViewHolder(binding as ImageOverlayBinding)
    }

    override fun onBindViewHolder(badgeViewHolder: BadgeViewHolder, position: Int) {
        if (!badges.isEmpty()) {
            badgeViewHolder.bind(badges[position], position)
        }
    }

    fun setBadges(badgeList: List<String>) {
        badges = badgeList
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return badges.size
    }

    inner class BadgeViewHolder (private val binding: ImageOverlayBinding) : RecyclerView.ViewHolder(
            binding.root) {
        fun bind(imageUrl: String, position: Int) {
            // The divider is shown first so that a recycled holder that last showed position 0
            // gets it back. Example with three badges: positions 1 and 2 show a divider, position
            // 0 does not.
            binding.divider.show()
            // The first badge has no divider
            if (position == 0) {
                binding.divider.hide()
            }
            // The badge string is handed to the binding as its label.
            binding.setLabel(imageUrl)
        }

    }

}
