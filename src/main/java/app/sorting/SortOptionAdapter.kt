/*
 * Lists FacetValue sort options and maps a tapped row back to its FacetValue for the
 * SortOptionListener. Each holder gets this adapter as its click listener and reports an adapter
 * position back to it. The adapter never changes selection itself, so a tap shows only once the
 * caller passes an updated list to setOptions.
 */
package app.sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

class SortOptionAdapter(private val listener: SortOptionListener) : RecyclerView.Adapter<SortOptionViewHolder>(),
    SortOptionViewHolder.OnItemClickListener {

    /**
     * Starts empty, so no rows are shown and no click can arrive before setOptions is called.
     */
    private var options: List<FacetValue> = mutableListOf()

    override fun onItemClick(position: Int) {
        listener.onSortOptionSelected(options[position])
    }

    override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
        holder.bind(options[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionViewHolder {
        // Inflates through a clone themed with AppTheme_Forced, so item rows take that style
        // whatever the parent's theme is.
        val layoutInflater = LayoutInflater.from(parent.context).cloneInContext(
            ContextThemeWrapper(
                parent.context,
                R.style.AppTheme_Forced
            )
        )
        val binding = DataBindingUtil.inflate<ProfileBinding>(layoutInflater, R.layout.item_sort_option, parent, false)
        return SortOptionViewHolder(binding, this)
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    fun setOptions(sortOptionModels: List<FacetValue>) {
        this.options = sortOptionModels
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * Interface for receiving events about sort options.
     */
    interface SortOptionListener {
        /**
         * Called when a specific sort option was selected from the list.
         *
         * @param option The [FacetValue] that was selected.
         */
        fun onSortOptionSelected(option: FacetValue)
    }
}
