package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

/**
 * Callbacks that report tab, page and query changes in the search pager.
 */
interface SearchResultCallbacks {

    fun notifyTabChanged(text: String, position: Int)
    fun notifyPageSelected(text: String, position: Int)
    fun notifyQuerySubmitted(page: String, text: String)
    fun notifyPageReset(text: String, position: Int)
}
