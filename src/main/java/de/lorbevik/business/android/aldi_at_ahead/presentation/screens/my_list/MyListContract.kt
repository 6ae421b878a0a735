package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

/**
 * Callbacks the my-list screen offers for loading, empty state, guest adds, messages and removal
 * feedback.
 */
interface MyListContract {
    fun showLoading()
    fun showEmptyState()
    fun showGuestAdd(productName: String)
    fun showMessage(message: String)
    fun showAddedToast(listingPage: String, productType: String, productName: String)
    fun showRemoved(productCode: String)
}
