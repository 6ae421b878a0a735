/*
 * Shows a list of subcategory view models as data-bound rows in a RecyclerView and reports taps by
 * adapter position. setCategories replaces the whole list and redraws it. Each holder sets its
 * click listener once, when it is created, and reads its current position only when tapped, so the
 * listener must look the row up in the list the adapter was last given.
 */
package ui.zennetix.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel

/**
 * Category rows of the special buys categories tab. A click hands the row's position to the
 * listener.
 */
class CategoriesAdapter(private val listener: Listener) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    private var categories: List<SubcategoryViewModel> = emptyList()

    fun setCategories(categories: List<SubcategoryViewModel>) {
        this.categories = categories
        // The old and new lists are not compared, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<TextBinding>(
            LayoutInflater.from(parent.context), R.layout.row_subcategory, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setMabeViewModel(categories[position])
        // Runs the binding now rather than on the next frame, so a recycled row shows its new item
        // at once.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = categories.size

    inner class ViewHolder(val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // bindingAdapterPosition is NO_POSITION (-1) while a row is being removed or is not
            // yet laid out, and it is passed on unfiltered.
            binding.root.setOnClickListener { listener.onCategoryClicked(bindingAdapterPosition) }
        }
    }

    interface Listener {
        fun onCategoryClicked(position: Int)
    }
}
