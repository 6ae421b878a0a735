/*
 * Sets out what the my-list presenter can ask its screen to do, on top of the WishlistView
 * contract. The screen can show the whole list or the empty, error and offline states. It can
 * switch edit mode and selection, show item counts and shared short URLs, and update or hide
 * single items by position. Every call is a one-way command, and none returns a value to the
 * presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import app.mylist.model.ProductItem
import auth2.ShortUrlModel
import app.wishlist.view.WishlistView

interface MyListView : WishlistView {
    fun showProducts(list: List<ProductItem>)
    fun showEmptyList()
    fun showNoInternet()
    fun hideSpinner()
    fun showToast(string: String)
    fun hideContent()
    fun showError(errorMessage: String)
    fun setControlsVisible(isControls: Boolean, isPlaceholder: Boolean)
    fun clearItems()
    fun setSelectAll(isSelected: Boolean)
    fun showProductCode(productCode: String)
    fun showFreeTextError(freeTextName: String)
    fun setSearchVisible(isHidden: Boolean)
    fun updateCount(successCount: Int, failureCount: Int)
    fun clearSelection()
    fun setEditMode(isMyListFull: Boolean, isDone: Boolean)
    fun showSearch()
    fun hideTooltip()
    fun scrollTo(position: Int)
    fun showCounts(totalCount: Int, offers: Int, aldiOwn: Int)
    fun hideRetry()
    fun showState(myList: MyListPresenter.ScreenState)
    fun showScreenState(state: MyListPresenter.ScreenState)
    fun showLoading()
    fun hideLoading()
    fun showShortUrls(responseArray: List<ShortUrlModel>, shortUrls: List<String>)
    fun updateProduct(position: Int, item: ProductItem)
    fun hideItemAt(position: Int)
    fun onWishlistCountChanged(count: Int)
    fun showWishlistLimit(itemCount: Int, maxItemCount: Int)
}
