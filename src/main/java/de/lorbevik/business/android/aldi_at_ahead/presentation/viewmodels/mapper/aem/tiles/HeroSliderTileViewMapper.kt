/*
 * Converts one hero slider domain model into its view model; HeroSliderResponseTileMapper calls it
 * once per slider. Fields are first pulled into locals. Nulls in fileReference, mboxName,
 * trackingId and linkPath become empty strings, and a missing webviewOptions becomes a default
 * WebviewOptions. The locals are then passed positionally to the view model.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import app.config2.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import app.domain.model.HeroSliderTileModel
import app.tiles.HeroSliderTileViewModel
import javax.inject.Inject

class HeroSliderTileViewMapper @Inject constructor() :
    BaseMapper<HeroSliderTileModel, HeroSliderTileViewModel>() {

    /**
     * Mapper method for [HeroSliderTileViewModel]
     */
    override fun map(heroSliderTileModel: HeroSliderTileModel): HeroSliderTileViewModel {

        val screenName = heroSliderTileModel.linkToScreen
        // Same rule as the hero tile's price-kick flag: true only when hybrisId is exactly
        // "preiskick", compared case-sensitively.
        val isPriceKickSlider =
            heroSliderTileModel.hybrisId.isNotEmpty() && heroSliderTileModel.hybrisId.contentEquals(
                "preiskick"
            )
        val ctaLabel = heroSliderTileModel.ctaLabel
        val ctaColour = heroSliderTileModel.ctaColour
        val ctaTextColour = heroSliderTileModel.ctaTextColour
        // From here on, nullable inputs get defaults so the view model receives non-null values
        // for them. The remaining fields pass through as they are.
        val fileReference = ValueUtils.firstNonNull(heroSliderTileModel.fileReference, "")
        val linkURL = heroSliderTileModel.linkURL
        val hybrisId = heroSliderTileModel.hybrisId
        val webviewOptions = ValueUtils.firstNonNull(heroSliderTileModel.webviewOptions, WebviewOptions())
        val mboxName = ValueUtils.firstNonNull(heroSliderTileModel.mboxName, "")
        val trackingId = heroSliderTileModel.trackingId.orEmpty()
        val linkPath = heroSliderTileModel.linkPath.orEmpty()
        val isEmbedded = heroSliderTileModel.embeddedView
        val categoryId = heroSliderTileModel.categoryId
        val categoryName = heroSliderTileModel.categoryName
        val accessibilityLabel = heroSliderTileModel.accessibilityLabel
        val accessibilityHint = heroSliderTileModel.accessibilityHint

        // Order matters here: isPriceKickSlider sits between categoryId and categoryName, unlike
        // in the locals above. Argument order must follow the constructor, not the order of the
        // declarations.
        return HeroSliderTileViewModel(
            ctaLabel,
            ctaColour,
            ctaTextColour,
            fileReference,
            screenName,
            linkURL,
            hybrisId,
            webviewOptions,
            mboxName,
            trackingId,
            linkPath,
            isEmbedded,
            categoryId,
            isPriceKickSlider,
            categoryName,
            accessibilityLabel,
            accessibilityHint
        )
    }
}
