/*
 * Binds a list of FacetOption items to rows inflated from view_filter_category_row. Each row's
 * container reports its current adapter position to the click callback. submitList replaces the
 * whole list, and notifyItemChangedAt redraws one row after the caller has changed that option.
 * The adapter holds no selection state of its own, so each row shows only the option bound to it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FacetBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption

/**
 * Rows of the checkbox and radio subfilter screens: one FacetOption each. A click hands the row's
 * position to onItemClick; the screen's presenter changes the option and the screen redraws the row.
 */
class SubfilterAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<SubfilterAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 before the first submitList. The list is stored as given,
     * so any change made to it later shows when a row is rebound.
     */
    private var options: List<FacetOption> = emptyList()

    fun submitList(options: List<FacetOption>) {
        this.options = options
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun notifyItemChangedAt(position: Int) {
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<FacetBinding>(
            LayoutInflater.from(parent.context), R.layout.view_filter_category_row, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setFacet(options[position])
        // Applies the new option at once, so a recycled row does not briefly show its previous
        // option.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = options.size

    inner class ViewHolder(val binding: FacetBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at click time, so it follows moved rows. During a removal it
            // can be RecyclerView.NO_POSITION (-1), which is passed on unchanged.
            binding.container.setOnClickListener { onItemClick(bindingAdapterPosition) }
        }
    }
}
