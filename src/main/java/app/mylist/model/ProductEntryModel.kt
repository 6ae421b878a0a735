/*
 * Product list entry whose code and type fall back to defaults when missing.
 */
package app.mylist.model

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem

/**
 * The Model Class of My List Items Entity
 */
class ProductEntryModel(
    code: String?,
    var entry: Int,
    var product: ProductListingItem?,
    var isCrossedOut: Boolean,
    var uniqueEntryId: String?,
    private val productType: String?
) {
    /**
     * A null code is stored as an empty string.
     */
    var code: String = code ?: ""

    /**
     * Code comes from the product, or is empty for a null product; the type is always PRODUCT.
     */
    constructor(entry: Int, isCrossedOut: Boolean, product: ProductListingItem?, uniqueEntryId: String?) : this(
        product?.code ?: "",
        entry,
        product,
        isCrossedOut,
        uniqueEntryId,
        "PRODUCT"
    )

    /**
     * Gives UNKNOWN only when the primary constructor got a null type.
     */
    fun getType(): String {
        return productType ?: "UNKNOWN"
    }
}
