package app.productlist

/**
 * Analytics hooks for listings. ProductSearchFragment overrides several of these names with
 * SearchAnalytics calls.
 */
interface SearchTracker {
    fun trackSearchTerm(searchTerm: String)
    fun trackProductImpression(sku: String, price: Double, position: Int, itemCount: Int, category: String)
    fun trackSessionEnd()
    fun trackSearchResults(searchTerm: String, total: Int)
    fun trackProductClick(sku: String, position: Int)
    fun trackCategoryView(id: String, categoryName: String, category: String, value: String?)
    fun trackFilterApplied(action: String, category: Boolean, sku: String, price: Double, trackerVersion: String)
    fun trackPriceFilter(category: String, price: Double, totalPage: Int, action: String)
}
