/*
 * Hosts a DetailsCarousel inside one RecyclerView row. Its init block passes each carousel
 * callback on to an outer listener, adding the row's adapter position so the receiver knows both
 * the row and the item within it. Some callbacks are renamed along the way: click, long press and
 * removal become primary, secondary and tertiary clicks. The remaining methods pass updates for
 * one item or the whole model straight through to the carousel view. A model with an empty item
 * list hides the carousel instead of being set.
 */
package app.carousel

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarouselBinding
import app.viewmodel.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem

class CarouselViewHolder(
    private val binding: CarouselBinding,
    listener: CarouselListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Callback contract for row-level events. Each method gets the row's adapter position first,
     * then the item's index inside the carousel.
     */
    interface CarouselListener {
        fun onItemSelected(recyclerPosition: Int, itemPosition: Int)
        fun onItemToggled(recyclerPosition: Int, itemPosition: Int, isToggled: Boolean, count: Int)
        fun onItemChanged(recyclerPosition: Int, itemPosition: Int, isQuantityChanged: Boolean, quantity: Int)
        fun onPrimaryClick(recyclerPosition: Int, itemPosition: Int)
        fun onSecondaryClick(recyclerPosition: Int, itemPosition: Int)
        fun onTertiaryClick(recyclerPosition: Int, itemPosition: Int)
    }

    init {
        binding.carousel.setListener(object : DetailsCarousel.CarouselListener {
            // bindingAdapterPosition is read each time a callback fires, not captured at
            // construction. It therefore follows row moves, and it may be RecyclerView.NO_POSITION
            // (-1) while the holder is unbound.
            override fun onItemSelected(itemPosition: Int) = listener.onItemSelected(bindingAdapterPosition, itemPosition)
            override fun onItemQuantityChanged(itemPosition: Int, isQuantityChanged: Boolean, quantity: Int) = listener.onItemChanged(bindingAdapterPosition, itemPosition, isQuantityChanged, quantity)
            override fun onItemClick(itemPosition: Int) = listener.onPrimaryClick(bindingAdapterPosition, itemPosition)
            // A long press on an item is reported to the outer listener as a secondary click.
            override fun onItemLongPress(itemPosition: Int) = listener.onSecondaryClick(bindingAdapterPosition, itemPosition)
            // A selection-state change is reported as a toggle, along with the item's current
            // quantity.
            override fun onItemStateChanged(itemPosition: Int, isSelected: Boolean, quantity: Int) = listener.onItemToggled(bindingAdapterPosition, itemPosition, isSelected, quantity)
            // Item removal is reported as a tertiary click.
            override fun onItemRemoved(itemPosition: Int) = listener.onTertiaryClick(bindingAdapterPosition, itemPosition)
            // Scroll-lock changes are ignored and not forwarded.
            override fun onScrollChanged(isScrollLocked: Boolean, itemPosition: Int) {}
        })
    }

    /**
     * Binds a carousel model. If the model has no items, the carousel is hidden instead.
     */
    fun bindCarousel(carouselModel: CarouselViewModel) {
        if (carouselModel.getItemList().isNotEmpty()) {
            binding.carousel.setViewModel(carouselModel)
        } else {
            binding.carousel.hideRoot()
        }
    }

    fun updateRange(position: Int, value: Int) {
        binding.carousel.updateProductCount(position, value)
    }

    /**
     * Uses the same empty-list rule as bindCarousel: with no items, the carousel is hidden rather
     * than given the model.
     */
    fun changeModel(carouselModel: CarouselViewModel) {
        if (carouselModel.getItemList().isNotEmpty()) {
            binding.carousel.setViewModel(carouselModel)
        } else {
            binding.carousel.hideRoot()
        }
    }

    fun bindListingItem(product: ProductListingItem?, position: Int) {
        binding.carousel.bindProductItem(product, position)
    }

    fun setFlag(position: Int, flag: Boolean) {
        binding.carousel.setItemSelected(position, flag)
    }

    fun setValues(itemPosition: Int, current: Int, limit: Int, hasRange: Boolean) {
        // The numbers are passed on as text, so current 3 and limit 10 reach the carousel as "3"
        // and "10".
        binding.carousel.showProductLimit(itemPosition, current.toString(), limit.toString(), hasRange)
    }

    fun setPosition(position: Int) {
        binding.carousel.resetProductItem(position)
    }

    fun setCount(count: Int) {
        binding.carousel.clearProductItem(count)
    }

    fun addModel(position: Int, model: ProductListingBase) {
        binding.carousel.bindProductModel(position, model)
    }
}
