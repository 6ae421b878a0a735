/*
 * Mutable data holder for one product item in a list, with an optional product, added date and
 * three change flags.
 */
package app.mylist.model

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem

data class MyListProductItemModel(
    var entry: Int,
    var isCrossedOut: Boolean,
    var product: ProductListingItem?,
    var uniqueEntryId: String,
    var addedDate: String,
    var isAdded: Boolean,
    var isUpdated: Boolean,
    var isDeleted: Boolean
)
