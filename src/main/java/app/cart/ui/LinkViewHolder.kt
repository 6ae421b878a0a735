/*
 * Shows a ContentTileViewModel in a home tile and reports taps with the adapter position. The
 * click handler is set once in init, and bind only swaps the model.
 */
package app.cart.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeTileBinding
import app.tiles.ContentTileViewModel

class LinkViewHolder(private val binding: HomeTileBinding, listener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the tap happens, so the reported position matches the item's
        // position at that moment.
        binding.tile.setOnClickListener {
            listener.onItemClick(
                bindingAdapterPosition
            )
        }
    }

    fun bind(tile: ContentTileViewModel) {
        binding.tile.setModel(tile)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
