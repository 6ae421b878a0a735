package app.productlist

/**
 * Analytics hooks for listings. ProductSearchFragment overrides several of these names with
 * SearchAnalytics calls.
 */
interface SearchTracker {
    fun trackSearchTerm(searchTerm: String)
    fun trackProductImpression(productCode: String, price: Double, quantity: Int, count: Int, productCodeWithMultiLanguage: String)
    fun trackSessionEnd()
    fun trackSearchResults(searchTerm: String, total: Int)
    fun trackProductClick(productCode: String, position: Int)
    fun trackCategoryView(screenName: String, country: String, pageType: String, searchQuery: String?)
    fun trackFilterApplied(productCode: String, saved: Boolean, country: String, price: Double, productCodeWithMultiLanguage: String)
    fun trackPriceFilter(productCode: String, price: Double, quantity: Int, productCodeWithMultiLanguage: String)
}
