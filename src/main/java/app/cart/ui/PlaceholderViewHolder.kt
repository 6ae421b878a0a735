package app.cart.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractShimmerLoadingBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

/**
 * Shows one of four shimmer layouts chosen by placeholderType, and collapses the row to nothing
 * once loading ends.
 */
internal class PlaceholderViewHolder(private val binding: AbstractShimmerLoadingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Every layout is hidden first because holders are recycled; without this, a holder last used
     * for another type would keep that layout visible too.
     */
    fun startShimmer(placeholderType: String) {
        binding.apply {
            footerBinding.root.hide()
            headerBinding.root.hide()
            secondaryShimmer.hide()
            carouselContainer.hide()
            rootLayout.hide()

            // Matching ignores case. Any other value, including an empty string, gets the generic
            // rootLayout.
            when {
                placeholderType.equals(CONTENT_SMALL, ignoreCase = true) -> {
                    footerBinding.root.show()
                    footerBinding.rootLayout.show()
                    footerBinding.shimmerOne.startShimmer()
                    footerBinding.shimmerTwo.startShimmer()
                    footerBinding.shimmerThree.startShimmer()
                }
                placeholderType.equals(CONTENT_LARGE, ignoreCase = true) -> {
                    headerBinding.root.show()
                    headerBinding.rootLayout.show()
                    headerBinding.firstShimmer.startShimmer()
                    headerBinding.secondShimmer.startShimmer()
                }
                placeholderType.equals(CAROUSEL, ignoreCase = true) -> {
                    secondaryShimmer.show()
                    secondaryShimmer.startShimmer()

                    carouselContainer.show()

                    firstItemBinding.shimmerFirst.startShimmer()
                    firstItemBinding.shimmerSecond.startShimmer()
                    firstItemBinding.shimmerThird.startShimmer()
                    firstItemBinding.shimmerFourth.startShimmer()
                    firstItemBinding.shimmerFifth.startShimmer()

                    secondItemBinding.shimmerFirst.startShimmer()
                    secondItemBinding.shimmerSecond.startShimmer()
                    secondItemBinding.shimmerThird.startShimmer()
                    secondItemBinding.shimmerFourth.startShimmer()
                    secondItemBinding.shimmerFifth.startShimmer()
                }
                else -> {
                    rootLayout.show()
                    rootLayout.startShimmer()
                }
            }

            // Restores full width and natural height, undoing the 0x0 size that stopShimmer sets.
            root.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Pass the same type given to startShimmer: only that branch's shimmers are stopped, so a
     * mismatch leaves the started ones running.
     */
    fun stopShimmer(placeholderType: String) {
        binding.apply {
            when {
                placeholderType.equals(CONTENT_SMALL, ignoreCase = true) -> {
                    // footerBinding.root stays visible here; the row still takes no space because
                    // the root is sized 0x0 below.
                    footerBinding.rootLayout.hide()
                    footerBinding.shimmerOne.stopShimmer()
                    footerBinding.shimmerTwo.stopShimmer()
                    footerBinding.shimmerThree.stopShimmer()
                }
                placeholderType.equals(CONTENT_LARGE, ignoreCase = true) -> {
                    headerBinding.rootLayout.hide()
                    headerBinding.firstShimmer.stopShimmer()
                    headerBinding.secondShimmer.stopShimmer()
                }
                placeholderType.equals(CAROUSEL, ignoreCase = true) -> {
                    secondaryShimmer.hide()
                    secondaryShimmer.stopShimmer()

                    carouselContainer.hide()
                    firstItemBinding.shimmerFirst.stopShimmer()
                    firstItemBinding.shimmerSecond.stopShimmer()
                    firstItemBinding.shimmerThird.stopShimmer()
                    firstItemBinding.shimmerFourth.stopShimmer()
                    firstItemBinding.shimmerFifth.stopShimmer()

                    secondItemBinding.shimmerFirst.stopShimmer()
                    secondItemBinding.shimmerSecond.stopShimmer()
                    secondItemBinding.shimmerThird.stopShimmer()
                    secondItemBinding.shimmerFourth.stopShimmer()
                    secondItemBinding.shimmerFifth.stopShimmer()
                }
                else -> {
                    rootLayout.hide()
                    rootLayout.stopShimmer()
                }
            }

            // A 0x0 size collapses the row so the finished placeholder leaves no gap in the list.
            root.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    companion object {
        private const val CONTENT_SMALL = "content_small"
        private const val CONTENT_LARGE = "content_large"
        private const val CAROUSEL = "carousel"
    }
}
