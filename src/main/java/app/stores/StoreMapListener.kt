package app.stores

/**
 * Analytics of the store map screen (the fragment implements it, ScreenBindingsModule2 binds it).
 */
interface StoreMapListener {
    fun trackStoreSearchResults(searchTerm: String, resultCount: Int)

    fun trackStoreSearch(searchTerm: String)

    fun trackShare()

    fun trackDefaultStore(storeId: String?, isDefault: Boolean)

    fun trackButtonLinkClick(buttonLinkName: String)

    fun trackStoreResultClick(position: Int, storeName: String, storeStockIndicator: String)
}
