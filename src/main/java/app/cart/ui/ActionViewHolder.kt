/*
 * Shows a ContentTileViewModel in a card and reports taps on it. The click handler is attached
 * once when the holder is created, and bind only swaps the model, so a recycled holder keeps the
 * same handler.
 */
package app.cart.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardContentTileBindingBase
import app.tiles.ContentTileViewModel

class ActionViewHolder(
    private val binding: CardContentTileBindingBase,
    listener: OnItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the tap happens, not at bind time. It can be
        // RecyclerView.NO_POSITION if the item was just removed, and it is passed on unchanged.
        binding.cardContent.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
    }

    fun bind(tile: ContentTileViewModel) {
        binding.cardContent.setModel(tile)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
