/*
 * Wraps a listing item's notifyChange call so it can be passed as a method reference, for example
 * to forEach.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem

class ListingChangeNotifier {

    fun notifyListingChanged(listingItem: ProductListingItem) = listingItem.notifyChange()
}
