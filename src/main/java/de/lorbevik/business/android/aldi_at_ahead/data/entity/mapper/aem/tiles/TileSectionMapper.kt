/*
 * Builds carousel tiles from either a landing item or a catalog entity, and routes each catalog
 * item to the product mapper or the recipe mapper by its content type. Both methods write an mbox
 * id onto every item before mapping it, taking the id from the landing item in one case and from
 * the caller in the other.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import product.model.CatalogEntity
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import app.catalog2.CatalogItemEntity
import app.landing.LandingItemEntity
import app.mapper.catalog.ProductDomainMapper
import app.domain.model.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import javax.inject.Inject

/**
 * Maps landing items and catalog entities to carousel tiles of product and recipe items.
 */
class TileSectionMapper @Inject constructor(
    private val productDataMapper: ProductDomainMapper,
    private val recipeDataMapper: RecipeDataMapper
) {

    fun toTileSection(landingItemEntity: LandingItemEntity): CarouselTileModel {
        return CarouselTileModel(
            landingItemEntity.heading.orEmpty(),
            Stream.of<CatalogItemEntity>(ValueUtils.firstNonNull(landingItemEntity.itemPar, emptyList())!!)
                .map { itemEntity: CatalogItemEntity ->
                    itemEntity.mboxId = landingItemEntity.mboxId.toString()
                    // Content type is compared ignoring case, so "Product" and "RECIPE" both
                    // match; any other type contributes null to the list at its position.
                    if (itemEntity.contentType.equals("product", true)) {
                        productDataMapper.map(itemEntity)
                    } else if (itemEntity.contentType.equals("recipe", true)) {
                        recipeDataMapper.map(itemEntity)
                    } else {
                        null
                    }
                }
                .toList() as List<ProductItem>
        )
    }

    /**
     * Here the heading comes from the caller rather than from the entity. Items are routed as in
     * toTileSection, so unknown content types again yield null entries.
     */
    fun toCatalogSection(catalogEntity: CatalogEntity, carouselHeading: String, mboxId: String): CarouselTileModel {
        return CarouselTileModel(
            ValueUtils.firstNonNull(carouselHeading, ""),
            Stream.of<CatalogItemEntity>(ValueUtils.firstNonNull(catalogEntity.products, emptyList())!!)
                .map { itemEntity: CatalogItemEntity ->
                    itemEntity.mboxId = mboxId
                    if (itemEntity.contentType.equals("product", true)) {
                        productDataMapper.map(itemEntity)
                    } else if (itemEntity.contentType.equals("recipe", true)) {
                        recipeDataMapper.map(itemEntity)
                    } else {
                        null
                    }
                }
                .toList() as List<ProductItem>
        )
    }
}
