/*
 * Converts a WishlistEntryHolder into a FreeTextProduct row, built from either the holder's
 * free-text entity or its wishlist entry entity. Both branches build the product part by passing a
 * catalog item through ProductDomainMapper and then ProductListingMapper. Both also pass false for
 * the last three flags.
 */
package app.mapper.entity

import app.catalog2.CatalogItemEntity
import app.listing3.ProductListingMapper
import app.mapper.catalog.ProductDomainMapper
import app.mylist.model.FreeTextProduct
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntryHolder
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

/**
 * Maps a wishlist grouping entry, either a free text entry or a product entry,
 * to a [FreeTextProduct] list item.
 */
class MyFavListGroupingMapper @Inject constructor(
    private val productDataMapper: ProductDomainMapper,
    private val productListItemViewMapper: ProductListingMapper,
) :
    BaseDataMapper<WishlistEntryHolder, FreeTextProduct>() {

    override fun map( myFavListGroupingModel: WishlistEntryHolder): FreeTextProduct {
        // The free-text entity alone decides the branch: when it is non-null, the wishlist entry
        // entity is never read.
        val freeTextEntryEntity = myFavListGroupingModel.freeTextEntryEntity
        return if (freeTextEntryEntity != null) {
            // A free-text row still needs a product, so an empty CatalogItemEntity goes through
            // both mappers. A null date or text becomes "".
            FreeTextProduct(
                productListItemViewMapper.map(productDataMapper.map(CatalogItemEntity())),
                freeTextEntryEntity.freeTextAddedDate ?: "",
                freeTextEntryEntity.freeText ?: "",
                freeTextEntryEntity.entry,
                freeTextEntryEntity.isCrossedOut,
                freeTextEntryEntity.uniqueEntryId,
                false,
                false,
                false
            )
        } else {
            // The entry's product may be null, so it goes to ValueUtils.firstNonNull with an empty
            // CatalogItemEntity as the second value. Both text arguments are empty strings in this
            // branch.
            FreeTextProduct(
                productListItemViewMapper.map(
                    productDataMapper.map(
                        ValueUtils.firstNonNull(
                            myFavListGroupingModel.wishlistEntryEntity.product,
                            CatalogItemEntity()
                        )
                    )
                ),
                "",
                "",
                myFavListGroupingModel.wishlistEntryEntity.entry,
                myFavListGroupingModel.wishlistEntryEntity.isCrossedOut,
                myFavListGroupingModel.wishlistEntryEntity.uniqueEntryId,
                false,
                false,
                false
            )
        }
    }
}
