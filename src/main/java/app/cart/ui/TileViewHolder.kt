/*
 * Shows a GenericMobileTileViewModel and reports taps by adapter position. The click handler is
 * attached once in init, and bind only replaces the model.
 */
package app.cart.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericMobileTileBinding
import app.tiles.GenericMobileTileViewModel

class TileViewHolder(private val binding: GenericMobileTileBinding, listener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at tap time, not captured in bind, so recycling the holder does not
        // leave a stale position.
        binding.tile.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
    }

    fun bind(tile: GenericMobileTileViewModel) {
        binding.tile.setModel(tile)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
