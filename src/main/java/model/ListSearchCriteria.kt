package model

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem

/**
 * What the my-list filters and flag setters match items against: the entry position, the free
 * text or product code, and the crossed-out and saved state to copy onto the matched item.
 */
data class ListSearchCriteria(
    val entry: Int,
    val uniqueEntryId: String?,
    val freeText: String?,
    val productCode: String?,
    val isCrossedOut: Boolean,
    val listing: ProductListingItem
)
