/*
 * Turns a LandingItemEntity into the smaller HeroSliderTileModel, used for slider tiles. Absent
 * text becomes "", and webviewOptions falls back to WebviewOptions().
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.config2.WebviewOptions
import app.domain.model.HeroSliderTileModel
import app.landing.LandingItemEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject

/**
 * Reads the same entity type as LandingItemDetailMapper, but keeps linkPath, embeddedView and
 * category_ID and drops all price and colour-box fields.
 */
class LandingItemMapper @Inject constructor() : BaseDataMapper<LandingItemEntity, HeroSliderTileModel>() {
    /**
     * Arguments are positional. A null embeddedView becomes false.
     */
    override fun map(landingItemEntity: LandingItemEntity) = HeroSliderTileModel(
        landingItemEntity.ctaLabel ?: "",
        landingItemEntity.tileCTAColor ?: "",
        landingItemEntity.tileCTATextColor ?: "",
        landingItemEntity.fileReference ?: "",
        landingItemEntity.linkToScreen ?: "",
        landingItemEntity.linkURL ?: "",
        landingItemEntity.hybrisId ?: "",
        landingItemEntity.webviewOptions ?: WebviewOptions(),
        landingItemEntity.mboxId ?: "",
        landingItemEntity.trackingID ?: "",
        landingItemEntity.linkPath ?: "",
        landingItemEntity.embeddedView ?: false,
        landingItemEntity.category_ID ?: "",
        landingItemEntity.categoryName ?: "",
        landingItemEntity.accessibilityLabel ?: "",
        landingItemEntity.accessibilityHint ?: ""
    )
}
