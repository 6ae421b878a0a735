/*
 * Lists the analytics events a product listing reports: searches with and without results, product
 * clicks, page views, basket changes, wish-list toggles and minimum-order notices.
 */
package app.productlist

interface SearchTracker {
    fun trackNullSearch(searchTerm: String)
    fun trackProductRemoved(productCode: String, price: Double, quantity: Int, count: Int, productCodeWithMultiLanguage: String)
    fun trackMinOrderNotification()
    fun trackSearchResults(searchTerm: String, total: Int)
    fun trackProductClick(productCode: String, position: Int)
    /**
     * searchQuery is null when no search applies.
     */
    fun trackListingPageView(screenName: String, country: String, pageType: String, searchQuery: String?)
    fun trackWishlistToggled(productCode: String, saved: Boolean, country: String, price: Double, productCodeWithMultiLanguage: String)
    fun trackProductAdded(productCode: String, price: Double, quantity: Int, productCodeWithMultiLanguage: String)
}
