/*
 * Displays a list of filter facets as themed cards in a RecyclerView and reports taps back by
 * adapter position. Each submitted list is diffed with the companion's callback: rows are matched
 * by key and label, then rebound only when their type-specific content differs. Each holder passes
 * its Facet to the data-bound layout and leaves click handling to the listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FacetCardBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.values

class FilterAdapter(private val listener: OnItemClickListener) : ListAdapter<Facet, FilterAdapter.FilterViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // Wrapping the parent context in the filter theme and cloning the inflater with it styles
        // the facet_card views with that theme instead of the host screen's theme.
        val contextThemeWrapper = ContextThemeWrapper(
            parent.context,
            R.style.Theme_Aldi_Filter,
        )
        val binding: FacetCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
            R.layout.facet_card,
            parent,
            false
        )
        return FilterViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class FilterViewHolder(private val binding: FacetCardBinding, listener: OnItemClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click action is attached once per holder, not per bind. Reading
         * bindingAdapterPosition at click time gives the recycled holder's current row, which can
         * be NO_POSITION while the item is being removed.
         */
        init {
            binding.root.setClickAction {
                listener.onItemClick(bindingAdapterPosition)
            }
        }

        fun bind(model: Facet) {
            binding.facet = model
            // Announce the filter row as a clickable button to accessibility services
            ViewUtils.setAccessibilityInfo(binding.filterRoot, true, ViewUtils.ButtonType.BUTTON.value, null)
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Facet>() {
            // Only facets of the same subtype are compared, so a type change for the same key
            // always forces a rebind through the else branch.
            override fun areContentsTheSame(oldItem: Facet, newItem: Facet): Boolean {
                return when {
                    // Only the four bounds are checked, so a change in any other RangeFacet field
                    // does not refresh the row.
                    oldItem is RangeFacet && newItem is RangeFacet ->
                        oldItem.selectedMax == newItem.selectedMax &&
                            oldItem.initialMax == newItem.initialMax &&
                            oldItem.selectedMin == newItem.selectedMin &&
                            oldItem.initialMin == newItem.initialMin

                    // The content counts as unchanged when both lists hold the same values,
                    // regardless of order.
                    oldItem is SelectionFacet && newItem is SelectionFacet ->
                        oldItem.values.containsAll(newItem.values) && newItem.values.containsAll(oldItem.values)

                    // containsAll ignores duplicates as well as order, so values [a, a, b] and [a,
                    // b] count as equal and the row is not rebound.
                    oldItem is OptionFacet && newItem is OptionFacet ->
                        oldItem.values.containsAll(newItem.values) && newItem.values.containsAll(oldItem.values)

                    // Here the items lists are compared instead of values, using the same two-way
                    // containment.
                    oldItem is ItemFacet && newItem is ItemFacet ->
                        oldItem.items.containsAll(newItem.items) && newItem.items.containsAll(oldItem.items)

                    else -> false
                }
            }

            // Identity needs both key and label, so a renamed facet is treated as a removal plus
            // an insertion rather than a content change.
            override fun areItemsTheSame(oldItem: Facet, newItem: Facet) =
                oldItem.key == newItem.key && oldItem.label == newItem.label
        }
    }
}
