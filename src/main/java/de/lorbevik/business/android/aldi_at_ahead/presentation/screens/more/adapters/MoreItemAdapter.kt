/*
 * Displays ProductItem entries as image cards in a RecyclerView and forwards a tap on a card as
 * its adapter position to an OnMoreItemListener. Data enters through submitModels, which hands the
 * list to ListAdapter's diffing. The diff callback answers false for both identity and content, so
 * every item counts as new on each submit. Each bound card picks its icon through
 * AppScreen.getMoreMenuIconRes, using either the model's name or its note.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding2
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setClickAction
import app.ui.model.ProductItem

class MoreItemAdapter(private val onMoreItemListener: OnMoreItemListener) : ListAdapter<ProductItem, MoreItemAdapter.MoreItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreItemViewHolder {
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.NormalTheme)
        val localInflater = LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
        // Not attached to the parent here, because RecyclerView attaches item views itself.
        val binding = DataBindingUtil.inflate<ImageCardBinding2>(localInflater, R.layout.view_more_item,
                parent, false)
        return MoreItemViewHolder(binding, onMoreItemListener)
    }

    override fun onBindViewHolder(holder: MoreItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun submitModels(models: List<ProductItem>) {
        submitList(models)
    }

    inner class MoreItemViewHolder(private val binding: ImageCardBinding2,
                                   private val listener: OnMoreItemListener) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The handler is set once per holder and reads the position when the tap happens, so a
            // recycled holder reports the row it currently shows.
            binding.itemRoot.setClickAction {
                onItemClick()
            }
        }

        private fun onItemClick() {
            listener.onItemClick(bindingAdapterPosition)
        }

        fun bind(model: ProductItem) {
            binding.setImage(model)
            // Example: name "my_orders" looks up the icon by "my_orders"; for any other name, such
            // as "x" with note "y", the lookup uses "y".
            when (model.name) {
                "my_orders", "mobile_wallet", "my_account" -> binding.itemImage.setImageResource(
                        AppScreen.getMoreMenuIconRes(model.name, binding.itemImage.context)
                )
                else -> binding.itemImage.setImageResource(
                        AppScreen.getMoreMenuIconRes(model.note, binding.itemImage.context)
                )
            }
        }
    }

    interface OnMoreItemListener {
        fun onItemClick(position: Int)
    }

    companion object AdapterCompanion {
        /**
         * Returning false from both checks makes DiffUtil treat each old and new pair as
         * unrelated.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductItem>() {
            override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
                return false
            }
        }
    }
}
