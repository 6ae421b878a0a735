/*
 * Shows basket products as info_message rows, each with a quantity button, and reports quantity
 * changes through BasketItemListener. A private mutable list holds the current products.
 * replaceProducts and removeProductAt change that list and then submit a copy, and ListAdapter's
 * DiffUtil, keyed on productId, works out which rows to insert, remove or rebind. Holders attach
 * the button listener once, when they are created, and pass their current adapter position with
 * each event. removeProductAt works on what the last replaceProducts call stored, so its positions
 * refer to that list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.basket.ProductInBasketViewModel
import app.databinding.InfoMessageBinding3
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver

class BasketListAdapter (private val listener: BasketItemListener) :
        ListAdapter<ProductInBasketViewModel, BasketListAdapter.BasketItemViewHolder>(diffCallback) {
    /**
     * Working copy of the rows. Only this adapter changes it, and the differ always receives a
     * fresh copy rather than this instance.
     */
    private val products: MutableList<ProductInBasketViewModel> = mutableListOf()

    /**
     * The same list instance is refilled in place, and a copy of it is submitted as the rows.
     */
    fun replaceProducts(productsInBasket: List<ProductInBasketViewModel>) {
        products.clear()
        products.addAll(productsInBasket)
        // The copy matters because ListAdapter ignores a submit of the same list instance it
        // already holds. Passing products itself would make a later refill show no change. The
        // copy is shallow, so rows share their item objects with products.
        submitList(products.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme2)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
                R.layout.info_message,
                parent,
                false)
        return BasketItemViewHolder(binding as InfoMessageBinding3)
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BasketItemViewHolder (private val binding: InfoMessageBinding3) : RecyclerView.ViewHolder(
            binding.root) {
        fun bind(productInBasketViewModel: ProductInBasketViewModel) {
            binding.item = productInBasketViewModel
            // Locked products cannot have their quantity typed in; a row reused for an unlocked one
            // follows the configuration again, as the button does when it is built.
            if (productInBasketViewModel.isLocked) {
                binding.basketButton.setEditTextEnabled(false)
            } else {
                binding.basketButton.setEditTextEnabled(ScreenNavigationResolver.getInstance().isEnabled)
            }
        }

        /**
         * Shows a WARNING message with the key pdp_proposition_message in this row's info message
         * container.
         */
        fun showMessage(message: String) {
            binding.infoMessage.showMessage("pdp_proposition_message",
                    InfoMessageContainer.MessageType.WARNING,
                    message,
                    null,
                    4000)
        }

        fun setMinimumOrder(minimumOrder: Int) {
            binding.basketButton.setMinimumOrder(minimumOrder)
        }

        init {
            binding.basketButton.setListener(object : FixedBasketButton.QuantityListener {
                override fun onQuantityUpdated(isChanged: Boolean, quantity: Int, isMinimumReached: Boolean, isMaximumReached: Boolean) {
                    // Every update from the button is forwarded whatever its limit flags are,
                    // unlike the user changes handled below.
                    listener.onStepperChanged(bindingAdapterPosition,
                            isChanged,
                            quantity,
                            isMinimumReached,
                            isMaximumReached)
                }

                override fun onQuantityChangedByUser(isChanged: Boolean, isMaximumReached: Boolean, quantity: Int) {
                    // A user change that reaches the maximum is dropped here, so onQuantityChanged
                    // is never called for it.
                    if (!isMaximumReached) {
                        listener.onQuantityChanged(bindingAdapterPosition, isChanged, quantity)
                    }
                }

            })
        }
    }

    fun applyMinimumOrder(minimumOrder: Int) {
        // Each displayed item is changed in place through setPurchased. No list is submitted, so
        // this call does not run the differ.
        com.annimon.stream.Stream.of(currentList).forEach { item: ProductInBasketViewModel ->
            item.setPurchased(minimumOrder)
        }
    }

    fun removeProductAt(position: Int) {
        // Position must lie in 0 until products.size, or removeAt throws. Example: with products
        // A, B, C, position 1 leaves A, C, and the differ, matching by productId, removes only B's
        // row.
        if (!de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isEmpty(products)) {
            products.removeAt(position)
            submitList(products.toList())
        }
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<ProductInBasketViewModel> =
                object : DiffUtil.ItemCallback<ProductInBasketViewModel>() {
                    // Rows are matched by productId, so a product keeps its row across submits
                    // even when its other fields change.
                    override fun areItemsTheSame(oldItem: ProductInBasketViewModel,
                                                 newItem: ProductInBasketViewModel) =
                            oldItem.productId == newItem.productId

                    override fun areContentsTheSame(oldItem: ProductInBasketViewModel,
                                                    newItem: ProductInBasketViewModel) =
                            isSameContent(oldItem, newItem)

                    // Only productId, quantity and purchased count here. A quantity going from 2
                    // to 3 rebinds the row, while a change in isLocked alone does not.
                    private fun isSameContent(oldItem: ProductInBasketViewModel, newItem: ProductInBasketViewModel) =
                            oldItem.productId == newItem.productId && oldItem.quantity == newItem.quantity && oldItem.purchased == newItem.purchased
                }
    }

    interface BasketItemListener {
        fun onQuantityChanged (position: Int, isChanged: Boolean, quantity: Int)
        fun onStepperChanged (position: Int, isChanged: Boolean, quantity: Int, isMinimumReached: Boolean, isMaximumReached: Boolean)
    }

}
