/*
 * Converts a hero tile domain model into its view model, mostly by copying fields and replacing
 * nulls with empty strings or a default WebviewOptions. Two flags are derived here: whether a
 * price badge is shown, and whether the tile is the price-kick variant. The companion's page names
 * are used only for the first flag.
 */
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

    override fun map(model: HeroTileModel): HeroTileViewModel {
        val screenName = model.linkToScreen
        // The badge is shown only when it is non-empty and the target screen is none of the three
        // listing or detail pages. For example, a badge of "-20%" linking to
        // "product_listing_page" gives false, while the same badge linking anywhere else gives
        // true.
        val isPriceBadgeNeeded =
            !model.priceBadge.isNullOrEmpty() && screenName != RECIPE_LISTING_PAGE
                    && screenName != PRODUCT_LISTING_PAGE
                    && screenName != RECIPE_DETAIL_PAGE
        // True only when hybrisId is exactly "preiskick"; the comparison is case-sensitive, so
        // "Preiskick" gives false.
        val isPriceKickTile =
            model.hybrisId.isNotEmpty() && model.hybrisId.contentEquals("preiskick")

        // Arguments are positional and many share the String type, so a reorder still compiles but
        // shifts values into the wrong fields. fileReference appears twice, once raw and once with
        // an empty-string fallback.
        return HeroTileViewModel(
            model.copyOverlay.orEmpty(),
            screenName,
            model.hybrisId,
            model.formattedPrice.orEmpty(),
            model.ctaLabel,
            model.fileReference,
            model.priceBadge.orEmpty(),
            model.formattedWasPrice.orEmpty(),
            isPriceBadgeNeeded,
            PriceHtmlUtils.isNotNullOrEmpty(model.formattedWasPrice),
            model.categoryName,
            isPriceKickTile,
            model.linkURL,
            model.tileBackgroundColor,
            model.tileCTAColor,
            model.tileCTATextColor,
            model.backgroundTextColour,
            model.backgroundTitleBoxColour,
            model.titleBoxColour,
            model.backgroundPriceBoxColour,
            model.priceBoxColour,
            model.wasPriceColour,
            ValueUtils.firstNonNull(model.webviewOptions, WebviewOptions()),
            ValueUtils.firstNonNull(model.mboxId, ""),
            ValueUtils.firstNonNull(model.trackingParam, ""),
            model.trackingId.orEmpty(),
            ValueUtils.firstNonNull(model.fileReference, ""),
            model.accessibilityLabel,
            model.accessibilityHint
        )
    }

    companion object {
        private const val RECIPE_LISTING_PAGE = "recipe_listing_page"
        private const val PRODUCT_LISTING_PAGE = "product_listing_page"
        private const val RECIPE_DETAIL_PAGE = "recipe_detail_page"
    }
}
