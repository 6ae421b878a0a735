/*
 * Shows one of four shimmer loading placeholders in a list row. The placeholder is chosen by a
 * type string: "content_small", "content_large" and "carousel" are matched ignoring case, and any
 * other value falls back to the generic shimmer container. startShimmer hides all sections, then
 * reveals and animates the chosen one and gives the row full width and wrapped height. stopShimmer
 * halts that section's animations and collapses the row to zero size. Both calls need the same
 * type string, since each acts only on the section for the type it is given.
 */
package app.cart.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractShimmerLoadingBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

internal class PlaceholderViewHolder(private val binding: AbstractShimmerLoadingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun startShimmer(placeholderType: String) {
        binding.apply {
            // Hiding all five sections first means a recycled holder last started with another
            // type shows only the new section.
            footerBinding.root.hide()
            headerBinding.root.hide()
            carouselHeader.hide()
            carousel.hide()
            shimmerViewContainer.hide()

            // Example: "CAROUSEL" takes the third branch because case is ignored, while "hero"
            // falls through to the generic container.
            when {
                placeholderType.equals(CONTENT_SMALL, ignoreCase = true) -> {
                    footerBinding.root.show()
                    footerBinding.contentSmallTileContainer.show()
                    footerBinding.titleShimmer.startShimmer()
                    footerBinding.subtitleShimmer.startShimmer()
                    footerBinding.priceShimmer.startShimmer()
                }
                placeholderType.equals(CONTENT_LARGE, ignoreCase = true) -> {
                    headerBinding.root.show()
                    headerBinding.contentLargeTileContainer.show()
                    headerBinding.titleShimmer.startShimmer()
                    headerBinding.subtitleShimmer.startShimmer()
                }
                placeholderType.equals(CAROUSEL, ignoreCase = true) -> {
                    carouselHeader.show()
                    carouselHeader.startShimmer()

                    carousel.show()

                    // Both carousel items have the same five shimmer views, so ten item animations
                    // start besides the header's.
                    firstItemBinding.imageShimmer.startShimmer()
                    firstItemBinding.titleShimmer.startShimmer()
                    firstItemBinding.subtitleShimmer.startShimmer()
                    firstItemBinding.priceShimmer.startShimmer()
                    firstItemBinding.buttonShimmer.startShimmer()

                    secondItemBinding.imageShimmer.startShimmer()
                    secondItemBinding.titleShimmer.startShimmer()
                    secondItemBinding.subtitleShimmer.startShimmer()
                    secondItemBinding.priceShimmer.startShimmer()
                    secondItemBinding.buttonShimmer.startShimmer()
                }
                else -> {
                    shimmerViewContainer.show()
                    shimmerViewContainer.startShimmer()
                }
            }

            // Resetting the params undoes the 0×0 size set by stopShimmer, so a reused row becomes
            // visible again at full width.
            root.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Hides and stops only the section for the given type; other sections keep their current
     * visibility.
     */
    fun stopShimmer(placeholderType: String) {
        binding.apply {
            when {
                placeholderType.equals(CONTENT_SMALL, ignoreCase = true) -> {
                    footerBinding.contentSmallTileContainer.hide()
                    footerBinding.titleShimmer.stopShimmer()
                    footerBinding.subtitleShimmer.stopShimmer()
                    footerBinding.priceShimmer.stopShimmer()
                }
                placeholderType.equals(CONTENT_LARGE, ignoreCase = true) -> {
                    headerBinding.contentLargeTileContainer.hide()
                    headerBinding.titleShimmer.stopShimmer()
                    headerBinding.subtitleShimmer.stopShimmer()
                }
                placeholderType.equals(CAROUSEL, ignoreCase = true) -> {
                    carouselHeader.hide()
                    carouselHeader.stopShimmer()

                    carousel.hide()
                    firstItemBinding.imageShimmer.stopShimmer()
                    firstItemBinding.titleShimmer.stopShimmer()
                    firstItemBinding.subtitleShimmer.stopShimmer()
                    firstItemBinding.priceShimmer.stopShimmer()
                    firstItemBinding.buttonShimmer.stopShimmer()

                    secondItemBinding.imageShimmer.stopShimmer()
                    secondItemBinding.titleShimmer.stopShimmer()
                    secondItemBinding.subtitleShimmer.stopShimmer()
                    secondItemBinding.priceShimmer.stopShimmer()
                    secondItemBinding.buttonShimmer.stopShimmer()
                }
                else -> {
                    shimmerViewContainer.hide()
                    shimmerViewContainer.stopShimmer()
                }
            }

            // A zero width and height collapse the row in the list without removing it from the
            // adapter.
            root.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    /**
     * Callers may pass these in any letter case, since every comparison ignores case.
     */
    companion object {
        private const val CONTENT_SMALL = "content_small"
        private const val CONTENT_LARGE = "content_large"
        private const val CAROUSEL = "carousel"
    }
}
