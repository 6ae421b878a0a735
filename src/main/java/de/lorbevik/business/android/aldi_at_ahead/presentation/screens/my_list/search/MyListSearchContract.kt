package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

/**
 * Search-screen analytics. The presenter passes the item code, the free-text name (or "") or the
 * screen name, and the tracking id.
 */
interface MyListSearchContract {
    fun trackProductAdded(productCode: String, screenName: String, productCodeWithMultiLanguage: String)
    fun trackFreeTextAdded(productCode: String, freeTextItem: String, productCodeWithMultiLanguage: String)
    /**
     * Called with the search term and the suggestion count.
     */
    fun trackSearchResults(searchTerm: String, resultCount: Int)
    fun trackSearchNoResults(searchTerm: String)
}
