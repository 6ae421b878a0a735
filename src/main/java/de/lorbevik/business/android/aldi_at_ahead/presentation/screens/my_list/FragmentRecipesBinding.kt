/*
 * Declares the calls the my-list presenter makes on its screen, from replacing or patching list
 * rows by index to banners, snackbars, dialogs, sheets, toolbar icons, sharing and navigation.
 * Extending SessionManager means an implementer must satisfy that interface too. No call returns a
 * value, so the presenter gets nothing back through this contract.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import app.mylist.model.ProductItem
import app.wishlist.view.SessionManager
import auth2.ShortUrlModel

/**
 * View of the my-list screen, as MyListPresenter drives it and MyListFragment implements it
 * (ScreenBindingsModule binds it to MyListFragment).
 */
interface FragmentRecipesBinding : SessionManager {
    fun setProducts(productList: List<ProductItem>)
    /**
     * Index-based row calls rely on the presenter's index and the screen's list agreeing;
     * setProducts replaces the list those indexes refer to.
     */
    fun updateItem(index: Int, selectedItem: ProductItem)
    fun onItemChanged(index: Int)
    fun onItemRemovedAt(index: Int)
    fun clearItems()
    fun restoreScrollPosition()
    fun showState(state: MyListPresenter.ScreenState)
    fun onScreenStateChanged(state: MyListPresenter.ScreenState)
    fun updateLoaderAndFooter(hasFenteVex: Boolean, hasDropShip: Boolean)
    fun onMinimumQuantitySet(index: Int, minimumQty: Int)
    fun showErrorBanner(index: Int)
    fun showStatusSnackbar(textResId: Int, bgColorResId: Int, textColorResId: Int)
    fun showSnackbar(type: String)
    fun onDisplayMessage(actionInit: Boolean)
    fun showTransferDialog(shouldShow: Boolean)
    fun launchEntry(showGuestButton: Boolean, showCloseButton: Boolean)
    fun showToolbarIcons()
    fun hideToolbarIcons()
    fun showRemoveSheet()
    fun showRemoveSheetAlt()
    fun dismissSheets()
    fun onInfoClicked()
    fun showKeepDialog()
    fun showSaveDialog()
    fun shareList(productsWithUrl: List<ShortUrlModel>, freeTexts: List<String>)
    fun onSearchTextUpdated(text: String)
    fun openEnergyPdf(energyPdfLink: String)
    fun openImageViewer(imageUrl: String)
    fun retryLoadingList()
    fun navigateBack()
}
