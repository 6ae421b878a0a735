/*
 * Serves product searches and carousel tiles from WishListUpdateDataSource. Both methods request
 * page 0 and add a content type tag to the query. They then map the returned catalog entity:
 * searchProducts turns it into a CatalogProductModel via CatalogMapper, and loadCarouselTile turns
 * it into a CarouselTileModel via TileSectionMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.domain.model.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileSectionMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogMapper
import io.reactivex.Single
import javax.inject.Inject
import models.CatalogProductModel
import network.api.AccountRepository

class WishListRepository
@Inject
constructor(
    private val wishListUpdateDataSource: WishListUpdateDataSource,
    private val catalogProductDataMapper: CatalogMapper,
    private val carouselTileDataMapper: TileSectionMapper
) : AccountRepository {

    override fun searchProducts(query: String, sort: String): Single<CatalogProductModel> {
        // Page 0 is always requested and the content type is fixed, so a query "milk" becomes
        // "milk::contentType:PRODUCT".
        return wishListUpdateDataSource.retrieveWishListProductList(
            sort,
            0,
            query + String.format("::contentType:%s", "PRODUCT"),
            true
        )
            .map { catalogEntity ->
                catalogProductDataMapper.map(catalogEntity)
            }
    }

    override fun loadCarouselTile(
        query: String,
        sort: String,
        carouselHeading: String,
        contentType: String,
        readMoreUrl: String?
    ): Single<CarouselTileModel?> {
        // The content type is matched case-insensitively. "recipe" or "Recipe" gives
        // "::contentType:RECIPE", and any other value falls back to PRODUCT. The data source is
        // queried even when readMoreUrl is null, although its result is then not used for the
        // tile.
        return wishListUpdateDataSource.retrieveWishListProductList(
            sort,
            0,
            query + String.format(
                "::contentType:%s",
                if ("RECIPE".equals(contentType, true)) "RECIPE" else "PRODUCT"
            ),
            true
        )
            .map { catalogEntity ->
                readMoreUrl?.let {
                    // The section is built only when readMoreUrl is non-null, and that URL is
                    // passed through as the third argument. Otherwise the section is empty.
                    carouselTileDataMapper.toCatalogSection(
                        catalogEntity,
                        carouselHeading,
                        it
                    )
                } ?: CarouselTileModel(carouselHeading, emptyList())
            }
    }
}
