/*
 * Shows a CategoryTileViewModel and reports taps by adapter position. The listener is set once,
 * and each bind only replaces the model.
 */
package app.cart.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TileBinding
import app.tiles.CategoryTileViewModel

class ListenerViewHolder(
    private val binding: TileBinding,
    listener: OnItemListener,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The tile's own setListener is used, not a view click listener.
        binding.categoryTile.setListener { listener.onItemClick(bindingAdapterPosition) }
    }

    fun bind(tile: CategoryTileViewModel) {
        binding.categoryTile.setModel(tile)
    }

    interface OnItemListener {
        fun onItemClick(position: Int)
    }
}
