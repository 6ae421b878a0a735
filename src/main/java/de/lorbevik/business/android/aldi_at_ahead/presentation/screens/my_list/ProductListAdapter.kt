/*
 * Drives a shopping-list RecyclerView whose rows are the entries of a mutable ProductItem list,
 * followed by an optional footer row and an optional loader row. getItemViewType maps positions
 * past the list to footer (3) or loader (4) and otherwise reads each item's contentType.
 * onCreateViewHolder builds the matching holder, while onBindViewHolder binds only free-text,
 * product, footer and loader rows, so header rows stay static. Callers replace or mutate the list
 * through setProducts, updateItem and clearItems and toggle the extra rows with
 * setLoaderAndFooter; each of these notifies RecyclerView. Row interactions go to ProductListener,
 * and the footer and loader holders receive the IndexListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.cart.ui.DropShipViewHolder
import app.cart.ui.FenteVexViewHolder
import app.databinding.CheckboxRowBinding
import app.databinding.PlaceholderBinding as ListHeaderBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.onClick
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setAccessibilityLabel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import app.listener2.IndexListener
import app.mylist.holder.ProductViewHolder as ProductCardViewHolder
import app.mylist.model.ProductItem

/**
 * Adapter showing free text, product and header entries plus an optional footer and loader.
 */
class ProductListAdapter(private val listener: ProductListener,
                         private val availabilityListeners: IndexListener) : Adapter<ViewHolder>() {

    /**
     * setProducts stores the caller's list object itself and getProducts hands that same object
     * out, so changes made through either reference reach this adapter without any notify call.
     */
    private var products: MutableList<ProductItem> = mutableListOf()
    /**
     * Together with hasLoader, this decides how many extra rows follow the products and where each
     * one sits.
     */
    private var hasFooter = false
    private var hasLoader = false

    /**
     * Clears in place, which also empties any list previously passed to setProducts. getItemCount
     * then returns 0, so the footer and loader disappear as well.
     */
    fun clearItems() {
        products.clear()
        notifyDataSetChanged()
    }

    /**
     * updatePosition must index an existing product, otherwise the set throws. Only that one row
     * is rebound.
     */
    fun updateItem(updatePosition: Int, product: ProductItem) {
        products[updatePosition] = product
        notifyItemChanged(updatePosition)
    }

    fun getItem(position: Int): ProductItem {
        return products[position]
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getProducts(): MutableList<ProductItem> = products

    /**
     * The loader sits after the footer when both are shown. Example: with 3 products and a footer
     * the loader is at 4; without a footer it is at 3.
     */
    private fun isLoaderPosition(position: Int) = position == when {
        hasFooter -> products.size + 1
        else -> products.size
    }

    /**
     * The footer always occupies the slot right after the last product.
     */
    private fun isFooterPosition(position: Int) = position == products.size

    fun setProducts(productsList: MutableList<ProductItem>) {
        this.products = productsList
        notifyDataSetChanged()
    }

    fun setLoaderAndFooter(hasFooter: Boolean,
                           hasLoader: Boolean) {
        this.hasLoader = hasLoader
        this.hasFooter = hasFooter
        notifyDataSetChanged()
    }

    /**
     * An empty list yields 0 rows even if a footer or loader is enabled. Example: 3 products with
     * both enabled gives 5 rows.
     */
    override fun getItemCount() = when {
        !CollectionUtils.isNotEmpty(products) -> 0
        hasFooter && hasLoader -> products.size + 2
        hasFooter -> products.size + 1
        hasLoader -> products.size + 1
        else -> products.size
    }

    // View types: 0 free text, 1 product, 2 header, 3 footer, 4 loader
    override fun getItemViewType(position: Int) = when {
        // The footer and loader checks come first because their positions are at or beyond
        // products.size, where products[position] would throw. Example: with 3 products and both
        // rows enabled, position 3 gives 3 and position 4 gives 4.
        isFooterPosition(position) && hasFooter -> 3
        isLoaderPosition(position) && hasLoader -> 4
        // contentType is matched ignoring case. Any other value yields -1, which
        // onCreateViewHolder rejects with IllegalArgumentException.
        products[position].contentType.equals("FREETEXT", ignoreCase = true) -> 0
        products[position].contentType.equals("PRODUCT", ignoreCase = true) -> 1
        products[position].contentType.equals("HEADER", ignoreCase = true) -> 2
        else -> -1
    }

    /**
     * Header rows (type 2) match no branch and are never bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            4 -> (holder as DropShipViewHolder).bind()
            3 -> (holder as FenteVexViewHolder).bindFenteVex()
            1 -> (holder as ProductCardViewHolder).bind(products[position], position)
            0 -> (holder as ProductListAdapter.ProductViewHolder).bind(products[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Every branch inflates through a NormalTheme-wrapped inflater without attaching to
            // the parent, leaving attachment to RecyclerView.
            1 -> ProductCardViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.NormalTheme)),
                            2131558790,
                            parent,
                            false
                    ),
                    listener,
                    false
            )
            4 -> DropShipViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.NormalTheme)),
                            2131558755,
                            parent,
                            false
                    ),
                    parent.context, availabilityListeners)
            2 -> HeaderViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.NormalTheme)),
                            2131558795,
                            parent,
                            false
                    ))
            3 -> FenteVexViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.NormalTheme)),
                            2131558855,
                            parent,
                            false
                    ),
                    parent.context, availabilityListeners)
            // Free-text rows use the inner ProductViewHolder defined below rather than the
            // imported product card holder.
            0 -> ProductViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context).cloneInContext(ContextThemeWrapper(parent.context, R.style.NormalTheme)),
                            R.layout.checkbox_row,
                            parent,
                            false
                    ),
                    listener
            )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Keeps no binding reference, so a header row shows only what its inflated layout holds.
     */
    class HeaderViewHolder(binding: ListHeaderBinding) : ViewHolder(binding.root)

    /**
     * Declared inner so its click handlers can read the adapter's current products list at the
     * moment of the tap.
     */
    inner class ProductViewHolder(private val binding: CheckboxRowBinding,
                                  listener: ProductListener) : ViewHolder(binding.root) {
        /**
         * Reflects the model as of the last bind, not checkbox taps made since.
         */
        val isSelected: Boolean
            get() = selectedState

        private var selectedState: Boolean = false

        init {
            bindListeners(listener)
        }

        private fun bindListeners(listener: ProductListener) {
            binding.productName.onClick {
                // bindingAdapterPosition is negative when the holder no longer maps to an adapter
                // position, and the guard keeps products from being indexed with it.
                if (bindingAdapterPosition < 0) return@onClick
                // A name tap is reported only for items that are not selected.
                if (!products[bindingAdapterPosition].isSelected) listener.onFreeTextClicked(bindingAdapterPosition,
                        products[bindingAdapterPosition])
            }
            binding.checkBox.setOnClickListener {
                if (bindingAdapterPosition < 0) return@setOnClickListener
                // The listener receives the checkbox state after the tap has toggled it.
                listener.onItemCheckedChanged(bindingAdapterPosition, binding.checkBox.isChecked, products[bindingAdapterPosition])
                // Example: a checked box tapped becomes unchecked, the listener gets false, and
                // the box is immediately set back to checked; it changes only when a later bind
                // reads the model.
                if (!binding.checkBox.isChecked)
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
            }
            // The info tap carries no position or item.
            binding.overlayImage.setOnClickListener { listener.onInfoClicked() }
        }

        fun bind(viewModel: ProductItem) {
            binding.setCheckbox(viewModel)
            binding.rootLayout.setAccessibilityLabel(true, null,
                    "${binding.root.context.getString(R.string.screen_reader_free_text)} ${viewModel.name}")
            if (viewModel.isSelected) {
                // OR adds the strike-through bit while keeping the other paint flags.
                binding.productName.paintFlags = binding.productName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.checkBox.isChecked = true
                binding.checkBox.contentDescription = binding.root.context.getString(R.string.screen_reader_completed_checked_checkbox)
            } else {
                // Masking with the inverted flag clears only the strike-through bit.
                binding.productName.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG.inv() and binding.productName.paintFlags
                binding.checkBox.isChecked = false
                binding.checkBox.contentDescription = binding.root.context.getString(2131951747)
            }
            // Stored last, so isSelected matches the model that was just bound.
            selectedState = viewModel.isSelected
        }
    }

    /**
     * Within this adapter, only onFreeTextClicked, onItemCheckedChanged and onInfoClicked are
     * called directly; the same listener is also passed to the product card holders.
     */
    interface ProductListener {
        fun onItemRemoved(position: Int)
        fun onItemCheckedChanged(position: Int,
                                 checked: Boolean,
                                 item: ProductItem)

        fun onItemClicked(position: Int)
        fun onFreeTextClicked(position: Int, item: ProductItem)
        fun onItemDeleted(position: Int)
        fun onInfoClicked()
        fun onAmountChanged(position: Int, increase: Boolean, newAmount: Int)
        fun onAmountIncremented(position: Int, increase: Boolean, newAmount: Int)
    }

    companion object AdapterCompanion
}
