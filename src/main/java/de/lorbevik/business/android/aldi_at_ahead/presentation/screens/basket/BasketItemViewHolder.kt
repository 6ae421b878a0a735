/*
 * Holds one basket variant row in a RecyclerView and relays events from its variant view to a
 * BasketItemListener. Each relayed event carries two positions: the row's current adapter position
 * first, then the inner position reported by the variant view. The relay is attached once in the
 * constructor. bind only swaps the view model, so a recycled holder keeps the same relay. The
 * other public methods push state changes down to the variant view, indexed by inner position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import io.reactivex.functions.Action
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasketVariantBinding
import app.models.BasketProductViewModel

class BasketItemViewHolder(private val binding: BasketVariantBinding, listener: BasketItemListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Wiring happens once per holder rather than per bind, and the outer listener is kept only
     * inside the anonymous relay.
     */
    init {
        bindListener(listener)
    }

    private fun bindListener(listener: BasketItemListener) {
        // Each inner BasketAdapter.BasketItemListener callback is forwarded to the outer method
        // paired with it here, and the pairing does not follow the names, so check this mapping
        // before changing either interface.
        binding.variantView.setListener(object : BasketAdapter.BasketItemListener {
            override fun onProductClicked(position: Int) {
                // bindingAdapterPosition is read when the event fires, so it reflects moves since
                // binding; RecyclerView returns NO_POSITION (-1) if the holder is no longer bound.
                listener.onQuantityChanged(bindingAdapterPosition, position)
            }

            override fun onFavoriteChanged(position: Int, isChecked: Boolean) {
                listener.onWeightChanged(bindingAdapterPosition, position, isChecked)
            }

            override fun onQuantityChanged(position: Int, isSelected: Boolean, quantity: Int, isLastItem: Boolean) {
                listener.onProductSelected(bindingAdapterPosition, position, isSelected, quantity, isLastItem)
            }

            override fun onItemRemoved(position: Int) {
                listener.onAmountDecreased(bindingAdapterPosition, position)
            }

            override fun onItemSelected(position: Int) {
                listener.onLimitSelected(bindingAdapterPosition, position)
            }

            override fun onCounterChanged(position: Int, increase: Boolean, quantity: Int) {
                listener.onUnitChanged(bindingAdapterPosition, position, increase, quantity)
            }
        })
    }

    /**
     * Replaces only the view model; the relay set up in the constructor stays in place across
     * rebinds.
     */
    fun bind(data: BasketVariantProductViewModel) {
        binding.variantView.setViewModel(data)
    }

    // The selection flag is not passed on to the view.
    fun setQuantityState(position: Int, selected: Boolean) {
        binding.variantView.updateItemAt(position)
    }

    fun setWishlistState(id: Int) {
        binding.variantView.showErrorAt(id)
    }

    /**
     * Unlike the other setters, this passes the row's own adapter position, not an inner position,
     * to the variant view.
     */
    fun removeItem() {
        binding.variantView.resetItemAt(bindingAdapterPosition)
    }

    fun setPromotion(position: Int, basketProductViewModel: BasketProductViewModel?) {
        binding.variantView.notifyItemUpdated(position, basketProductViewModel)
    }

    fun showLimitWarning(position: Int, limit: String, wishlistSize: String, focusAction: Action?) {
        binding.variantView.showLimitAt(position, limit, wishlistSize, focusAction)
    }

    fun handleAction(position: Int, action: Action) {
        binding.variantView.runActionAt(position, action)
    }

    /**
     * Receiver of row events; every method takes the row's adapter position first and the inner
     * position second.
     */
    interface BasketItemListener {

        fun onAmountDecreased(adapterPosition: Int, position: Int)

        fun onUnitChanged(adapterPosition: Int, position: Int, increase: Boolean, quantity: Int)

        fun onLimitSelected(adapterPosition: Int, position: Int)

        fun onQuantityChanged(adapterPosition: Int, position: Int)

        fun onWeightChanged(adapterPosition: Int, position: Int, isChecked: Boolean)

        fun onProductSelected(
            adapterPosition: Int,
            position: Int,
            isSelected: Boolean,
            quantity: Int,
            isLastItem: Boolean
        )
    }
}
