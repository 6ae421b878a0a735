/*
 * Turns a LandingItemEntity into a HeroTileModel by passing every field by position in a single
 * constructor call. Nullable text fields become "", and a missing webviewOptions becomes a default
 * WebviewOptions(). copyOverlay, priceBadge and formattedPrice pass through as they are.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.config2.WebviewOptions
import app.domain.model.HeroTileModel
import app.landing.LandingItemEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject

/**
 * Holds no state, so one injected instance can map any number of entities, for example through the
 * inherited BaseDataMapper.
 */
class LandingItemDetailMapper @Inject constructor() : BaseDataMapper<LandingItemEntity, HeroTileModel>() {
    /**
     * Argument order must match the HeroTileModel constructor, since nothing is named. For the
     * was-price, only the first list entry is kept, e.g. ["3,99", "4,49"] gives "3,99". If
     * CollectionUtils.isNotEmpty rejects the list, the argument is null rather than "".
     */
    override fun map(landingItemEntity: LandingItemEntity) = HeroTileModel(
        landingItemEntity.copyOverlay,
        landingItemEntity.linkToScreen ?: "",
        landingItemEntity.hybrisId ?: "",
        landingItemEntity.priceBadge,
        landingItemEntity.ctaLabel ?: "",
        landingItemEntity.fileReference ?: "",
        if (CollectionUtils.isNotEmpty(landingItemEntity.formattedWasPrice))
            landingItemEntity.formattedWasPrice?.get(0) else null,
        landingItemEntity.formattedPrice,
        landingItemEntity.categoryName ?: "",
        landingItemEntity.linkURL ?: "",
        landingItemEntity.tileBackgroundColor ?: "",
        landingItemEntity.tileCTAColor ?: "",
        landingItemEntity.tileCTATextColor ?: "",
        landingItemEntity.backgroundTextColour ?: "",
        landingItemEntity.backgroundTitleBoxColour ?: "",
        landingItemEntity.titleBoxColour ?: "",
        landingItemEntity.backgroundPriceBoxColour ?: "",
        landingItemEntity.priceBoxColour ?: "",
        landingItemEntity.wasPriceColour ?: "",
        landingItemEntity.webviewOptions ?: WebviewOptions(),
        landingItemEntity.resourceType ?: "",
        landingItemEntity.mboxId ?: "",
        landingItemEntity.trackingParam ?: "",
        landingItemEntity.trackingID ?: "",
        landingItemEntity.accessibilityLabel ?: "",
        landingItemEntity.accessibilityHint ?: ""
    )
}
