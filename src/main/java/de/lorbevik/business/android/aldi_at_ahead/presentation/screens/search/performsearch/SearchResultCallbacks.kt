package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

/**
 * Callbacks that track the search pager's product, store and recipe results, and searches without
 * results.
 */
interface SearchResultCallbacks {

    fun trackProductResults(text: String, position: Int)
    fun trackStoreResults(text: String, position: Int)
    fun trackNoResults(page: String, text: String)
    fun trackRecipeResults(text: String, position: Int)
}
