package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

/**
 * Tracking callbacks of the my-list screen (MyListPresenter's tracker; ScreenBindingsModule2 binds
 * it to MyListFragment): screen start, a product ticked off or put back, a free text ticked off or
 * put back, and the list cleared.
 */
interface MyListContract {
    fun trackScreen()
    fun trackEmptyState()
    fun onFreeTextAdded(freetextName: String)
    fun onFreeTextRenamed(freetextName: String)
    fun trackProductClick(productCode: String, screenName: String, productCodeWithMultiLanguage: String)
    fun trackProduct(productId: String)
}
