/*
 * Gives views of four binding classes role names through read-only extension properties, each a
 * getter that returns one of the binding's own fields, so view holders can reach placeholder and
 * header views by what they show.
 */
package app.cart.ui

import app.databinding.AbstractShimmerLoadingBinding
import app.databinding.HeroSliderBinding
import app.databinding.ShimmerBinding
import app.databinding.ShimmerBinding2
import app.databinding.ShimmerCardBindingBase

// The names under which PlaceholderViewHolder and DatesViewHolder read these bindings' views.

internal val AbstractShimmerLoadingBinding.carouselHeader get() = secondaryShimmer
internal val AbstractShimmerLoadingBinding.carousel get() = carouselContainer
internal val AbstractShimmerLoadingBinding.shimmerViewContainer get() = rootLayout

internal val ShimmerBinding.contentLargeTileContainer get() = rootLayout
/**
 * titleShimmer and subtitleShimmer are declared on three receiver types; Kotlin picks the getter
 * from the binding's static type, so each holder gets its own layout's view.
 */
internal val ShimmerBinding.titleShimmer get() = firstShimmer
internal val ShimmerBinding.subtitleShimmer get() = secondShimmer

internal val ShimmerBinding2.contentSmallTileContainer get() = rootLayout
internal val ShimmerBinding2.titleShimmer get() = shimmerOne
internal val ShimmerBinding2.subtitleShimmer get() = shimmerTwo
internal val ShimmerBinding2.priceShimmer get() = shimmerThree

/**
 * internal keeps these aliases visible only inside this module.
 */
internal val ShimmerCardBindingBase.imageShimmer get() = shimmerFirst
internal val ShimmerCardBindingBase.titleShimmer get() = shimmerSecond
internal val ShimmerCardBindingBase.subtitleShimmer get() = shimmerThird
internal val ShimmerCardBindingBase.priceShimmer get() = shimmerFourth
internal val ShimmerCardBindingBase.buttonShimmer get() = shimmerFifth

internal val HeroSliderBinding.carouselDates get() = itemsRecycler
internal val HeroSliderBinding.carouselHeaderText get() = titleText
internal val HeroSliderBinding.tileImage get() = imageView
internal val HeroSliderBinding.highlightedTileCard get() = cardView
