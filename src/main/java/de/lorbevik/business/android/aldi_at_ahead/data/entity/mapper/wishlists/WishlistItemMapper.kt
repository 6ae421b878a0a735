package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.wishlists

import app.catalog2.CatalogItemEntity
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import app.mapper.catalog.ProductDomainMapper
import javax.inject.Inject

/**
 * One type string applies to every item. It is compared to "PRODUCT" ignoring case, and any other
 * value goes to the recipe mapper. A null result from either mapper throws.
 */
class WishlistItemMapper @Inject constructor(
    private val productDataMapper: ProductDomainMapper,
    private val recipeDataMapper: RecipeDataMapper
) {

    /**
     * Maps a [CatalogItemEntity] to a [ProductItem] with the product mapper for the PRODUCT type,
     * otherwise with the recipe mapper
     */
    private fun mapByType(typeData: String, itemData: CatalogItemEntity): ProductItem = when {
        "PRODUCT".equals(typeData, ignoreCase = true) -> productDataMapper.map(itemData)!!
        else -> recipeDataMapper.map(itemData)!!
    }

    /**
     * Maps a list of [CatalogItemEntity]s to a list of [ProductItem]s
     */
    fun mapItems(type: String, items: List<CatalogItemEntity>): List<ProductItem> =
        Stream.of(items)
            .map { item -> this.mapByType(type, item) }
            .toList()

}
