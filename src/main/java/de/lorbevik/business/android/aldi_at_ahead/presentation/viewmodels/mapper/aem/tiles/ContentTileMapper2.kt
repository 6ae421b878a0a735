package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import app.config2.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import app.domain.model.HeroTileModel
import app.tiles.HeroTileViewModel
import javax.inject.Inject

/**
 * Mapper class to map [HeroTileModel] to [HeroTileViewModel]
 *
 */
class ContentTileMapper2 @Inject constructor() :
    BaseMapper<HeroTileModel, HeroTileViewModel>() {

    override fun map(d: HeroTileModel): HeroTileViewModel {
        val screenName = d.linkToScreen
        // A badge is shown only when priceBadge is non-empty and the tile does not link to a
        // recipe listing, product listing or recipe detail screen. The screen comparisons are
        // exact and case-sensitive.
        val isPriceBadgeNeeded =
            !d.priceBadge.isNullOrEmpty() && screenName != RECIPE_LISTING_PAGE
                    && screenName != PRODUCT_LISTING_PAGE
                    && screenName != RECIPE_DETAIL_PAGE
        // Exact, case-sensitive match on "preiskick", same rule as the hero slider.
        val isPriceKickTile =
            d.hybrisId.isNotEmpty() && d.hybrisId.contentEquals("preiskick")

        // Arguments are positional. fileReference is passed twice: first raw and possibly null,
        // later coalesced to "". The was-price flag is true only when formattedWasPrice is
        // non-empty.
        return HeroTileViewModel(
            d.copyOverlay.orEmpty(),
            screenName,
            d.hybrisId,
            d.formattedPrice.orEmpty(),
            d.ctaLabel,
            d.fileReference,
            d.priceBadge.orEmpty(),
            d.formattedWasPrice.orEmpty(),
            isPriceBadgeNeeded,
            PriceHtmlUtils.isNotNullOrEmpty(d.formattedWasPrice),
            d.categoryName,
            isPriceKickTile,
            d.linkURL,
            d.tileBackgroundColor,
            d.tileCTAColor,
            d.tileCTATextColor,
            d.backgroundTextColour,
            d.backgroundTitleBoxColour,
            d.titleBoxColour,
            d.backgroundPriceBoxColour,
            d.priceBoxColour,
            d.wasPriceColour,
            ValueUtils.firstNonNull(d.webviewOptions, WebviewOptions()),
            ValueUtils.firstNonNull(d.mboxId, ""),
            ValueUtils.firstNonNull(d.trackingParam, ""),
            d.trackingId.orEmpty(),
            ValueUtils.firstNonNull(d.fileReference, ""),
            d.accessibilityLabel,
            d.accessibilityHint
        )
    }

    companion object {
        private const val RECIPE_LISTING_PAGE = "recipe_listing_page"
        private const val PRODUCT_LISTING_PAGE = "product_listing_page"
        private const val RECIPE_DETAIL_PAGE = "recipe_detail_page"
    }
}
