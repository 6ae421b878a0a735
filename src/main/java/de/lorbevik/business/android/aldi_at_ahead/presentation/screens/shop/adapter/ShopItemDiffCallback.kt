/*
 * Decides, for RecyclerView's DiffUtil, whether an old and a new shop tile are the same item and
 * whether their shown contents changed. itemCallback hands both questions to identityEqual and
 * contentsEqual, which branch on the concrete type of both tiles. A pair of different types, or a
 * type not listed, is never the same item and never the same contents. Per-type helpers hold the
 * comparisons for tiles with several fields. DiffUtil asks areContentsTheSame only for pairs where
 * areItemsTheSame returned true, so the content checks can assume the identity fields already
 * match.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter

import androidx.recyclerview.widget.DiffUtil
import app.viewmodel.carousel.CarouselViewModel
import app.tiles.BaseTileViewModel
import app.tiles.CategoryTileViewModel
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.tiles.GreetingTileViewModel
import app.tiles.HeroTileViewModel
import app.tiles.HomeHighlightedTileViewModel

object ShopItemDiffCallback {

    /**
     * One shared callback with no fields of its own, so any list adapter or differ can use the
     * same instance.
     */
    val itemCallback: DiffUtil.ItemCallback<BaseTileViewModel> = object : DiffUtil.ItemCallback<BaseTileViewModel>() {

        override fun areItemsTheSame(oldItem: BaseTileViewModel, newItem: BaseTileViewModel): Boolean {
            return identityEqual(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: BaseTileViewModel, newItem: BaseTileViewModel): Boolean {
            return contentsEqual(oldItem, newItem)
        }
    }

    /**
     * A null date or an empty zenneTixDates list on either side always reports changed
     * contents. The equal-size check comes before the per-index comparison, so indexing into
     * new.zenneTixDates stays in range.
     */
    private fun sameHighlightedTileContents(old: HomeHighlightedTileViewModel, new: HomeHighlightedTileViewModel): Boolean =
        old.highlightedTheme == new.highlightedTheme &&
                old.date != null &&
                new.date != null &&
                old.date == new.date &&
                old.ctaButtonText == new.ctaButtonText &&
                old.image == new.image &&
                new.zenneTixDates.isNotEmpty() &&
                old.zenneTixDates.isNotEmpty() &&
                old.zenneTixDates.size == new.zenneTixDates.size &&
                !com.annimon.stream.Stream.of(old.zenneTixDates)
                        .filterIndexed { index, item ->
                            item?.energyRating != new.zenneTixDates[index]?.energyRating
                        }
                        .findFirst().isPresent()

    /**
     * Only title, text and button text count as contents, so a change to one of these rebinds the
     * existing row instead of replacing it.
     */
    private fun sameContentTileContents(old: ContentTileViewModel, new: ContentTileViewModel): Boolean =
        old.title == new.title &&
                old.text == new.text &&
                old.buttonText == new.buttonText

    /**
     * All three fields must match, so two tiles that link the same screen but carry different
     * hybrisId values are different items.
     */
    private fun sameContentTileIdentity(old: ContentTileViewModel, new: ContentTileViewModel) = with(old) {
        type == new.type &&
                linkToScreen == new.linkToScreen &&
                hybrisId == new.hybrisId
    }

    /**
     * A difference in any of the six fields reports a content change, e.g. price changing while
     * wasPrice stays the same.
     */
    private fun sameHeroTileContents(old: HeroTileViewModel, new: HeroTileViewModel) = with(old) {
        text == new.text &&
                image == new.image &&
                badgeText == new.badgeText &&
                buttonText == new.buttonText &&
                wasPrice == new.wasPrice &&
                price == new.price
    }

    /**
     * Identity ignores the shown fields. A price or text change on the same trackingParam and
     * hybrisId is reported as a content change by sameHeroTileContents.
     */
    private fun sameHeroTileIdentity(old: HeroTileViewModel, new: HeroTileViewModel) = with(old) {
        trackingParam == new.trackingParam &&
                hybrisId == new.hybrisId
    }

    /**
     * Two tiles match on path plus hybrisIdText, or whenever both have isMyRecipes set, whatever
     * their paths. A myRecipes tile whose link changes is therefore still the same item.
     */
    private fun sameGenericTileIdentity(old: GenericMobileTileViewModel, new: GenericMobileTileViewModel) = with(old) {
        (linkToScreenPath == new.linkToScreenPath && hybrisIdText == new.hybrisIdText) ||
                (isMyRecipes && new.isMyRecipes)
    }

    /**
     * When a pair could match more than one branch, the first listed branch decides.
     */
    private fun contentsEqual(old: BaseTileViewModel, new: BaseTileViewModel): Boolean = when {
        old is CategoryTileViewModel && new is CategoryTileViewModel             -> old.title == new.title && old.image == new.image
        old is FeatureTileViewModel && new is FeatureTileViewModel               -> old.image == new.image
        old is HeroTileViewModel && new is HeroTileViewModel                     -> sameHeroTileContents(old, new)
        old is GreetingTileViewModel && new is GreetingTileViewModel             -> old.greeting == new.greeting
        old is HomeHighlightedTileViewModel && new is HomeHighlightedTileViewModel -> sameHighlightedTileContents(old, new)
        old is GenericMobileTileViewModel && new is GenericMobileTileViewModel   -> old.descriptionText == new.descriptionText
        old is ContentTileViewModel && new is ContentTileViewModel               -> sameContentTileContents(old, new)
        // Equal contents here rest entirely on CarouselViewModel's own hashCode.
        old is CarouselViewModel && new is CarouselViewModel                     -> new.hashCode() == old.hashCode()
        else -> false
    }

    private fun identityEqual(old: BaseTileViewModel, new: BaseTileViewModel): Boolean = when {
        old is CategoryTileViewModel && new is CategoryTileViewModel             -> old.categoryId == new.categoryId
        old is FeatureTileViewModel && new is FeatureTileViewModel               -> old.productCategoryId == new.productCategoryId
        old is HeroTileViewModel && new is HeroTileViewModel                     -> sameHeroTileIdentity(old, new)
        // greeting serves as both identity and contents, so a changed greeting shows as a removal
        // plus an insertion, not an in-place update.
        old is GreetingTileViewModel && new is GreetingTileViewModel             -> old.greeting == new.greeting
        // A null old categoryId never matches, so that tile is always treated as new. A non-null
        // old id against a null new id also fails the equality.
        old is HomeHighlightedTileViewModel && new is HomeHighlightedTileViewModel ->
            if (old.categoryId != null) old.categoryId == new.categoryId else false
        old is GenericMobileTileViewModel && new is GenericMobileTileViewModel   -> sameGenericTileIdentity(old, new)
        old is ContentTileViewModel && new is ContentTileViewModel               -> sameContentTileIdentity(old, new)
        // Carousels are matched by header text, so two carousels with the same header count as one
        // item.
        old is CarouselViewModel && new is CarouselViewModel                     -> old.getHeaderText() == new.getHeaderText()
        else -> false
    }
}
