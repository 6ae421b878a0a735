package recipe

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoCardBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase

/**
 * Recipe tile of the details carousel: a tap opens the recipe, the heart saves or unsaves it; the
 * unit text shows the recipe's total time (the binding fills it from the item's count).
 */
class RecipeCarouselItemViewHolder(
    private val binding: InfoCardBinding,
    listener: DetailsCarousel.CarouselListener,
) : RecyclerView.ViewHolder(binding.root) {

    private var savedCount = 0

    init {
        binding.root.setOnClickListener { listener.onItemRemoved(bindingAdapterPosition) }
        // the save sits on the two hearts that show the saved state (the icon view is the badge's)
        binding.imageView.setOnClickListener { listener.onItemSelected(bindingAdapterPosition) }
        binding.appCompatImageView.setOnClickListener { listener.onItemSelected(bindingAdapterPosition) }
    }

    fun bind(item: ProductBadgeItem) {
        binding.setViewModel(item)
        savedCount = item.count
        binding.unitText.text = savedCount.toString()
        updateSavedState(item)
    }

    fun updateSavedState(item: ProductListingBase) {
        binding.iconView.isSelected = item.isSaved
    }

    fun updateSelection() {
        binding.iconView.isSelected = !binding.iconView.isSelected
    }

    fun updateCounter(addCounter: Boolean) {
        savedCount = maxOf(savedCount + if (addCounter) 1 else -1, 0)
    }
}
