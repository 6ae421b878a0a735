package app.cart.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeroTileBinding
import app.tiles.HeroTileViewModel

class HeroTileViewHolder(private val binding: HeroTileBinding, listener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Clicks report the position current at click time; NO_POSITION (-1) is not filtered out
        // before reaching the listener.
        binding.heroTile.setListener { listener.onItemClick(bindingAdapterPosition) }
    }

    fun bind(heroTileModel: HeroTileViewModel) {
        binding.heroTile.setModel(heroTileModel)
    }

    /**
     * Listener interface that receives clicks on the hero tile.
     */
    interface OnItemClickListener {
        /**
         * Called when the hero tile is clicked.
         *
         * @param position The adapter position of the tile.
         */
        fun onItemClick(position: Int)
    }
}
