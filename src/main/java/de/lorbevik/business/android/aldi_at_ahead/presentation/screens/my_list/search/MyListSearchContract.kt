package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

/**
 * Search-screen analytics. The presenter passes the item code, the free-text name or "", and the
 * tracking id positionally into the three string slots.
 */
interface MyListSearchContract {
    fun trackProductAdded(listingPage: String, productType: String, productName: String)
    fun trackFreeTextAdded(listingPage: String, productType: String, productName: String)
    /**
     * Called with the search term and the suggestion count.
     */
    fun trackSearchResults(tabName: String, pageNumber: Int)
    fun trackSearchNoResults(tabName: String)
}
