/*
 * Shows SubcategoryViewModel rows, each inflated from row_subcategory and bound through data
 * binding. setItems swaps in the whole list and redraws every row.
 */
package app.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel

/**
 * Subcategory rows of the category screen. A click hands the row's position to onItemClick.
 */
class CategoriesAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    private var items: List<SubcategoryViewModel> = emptyList()

    fun setItems(items: List<SubcategoryViewModel>) {
        this.items = items
        // Full refresh with no diffing: any replacement, even an identical list, rebinds every
        // row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<TextBinding>(
            LayoutInflater.from(parent.context), R.layout.row_subcategory, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setMabeViewModel(items[position])
        // Applies the model right away, so a recycled row shows the new data before it is drawn.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at click time; it is NO_POSITION (-1) while the row is being
            // removed, and that value reaches onItemClick unchanged.
            binding.root.setOnClickListener { onItemClick(bindingAdapterPosition) }
        }
    }
}
