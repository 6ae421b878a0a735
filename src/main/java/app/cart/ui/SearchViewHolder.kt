/*
 * Shows a FeatureTileViewModel and reports taps by adapter position. The listener is set once in
 * init, and bind only swaps the model.
 */
package app.cart.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeatureTileBinding
import app.tiles.FeatureTileViewModel

class SearchViewHolder(private val binding: FeatureTileBinding, listener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at tap time, so it stays correct after items above this one are
        // added or removed.
        binding.featureTile.setListener { listener.onItemClick(bindingAdapterPosition) }
    }

    fun bind(tile: FeatureTileViewModel) {
        binding.featureTile.setModel(tile)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
