/*
 * Declares the navigation callbacks the shop screen has to supply and, as default methods, the
 * names ShopPresenter calls. Each default forwards to another screen member under a different
 * name. An implementer must supply the six members without a body. Every default either calls one
 * of those six or a member the interface reaches through its supertypes. Changing a default's
 * target changes the behaviour of every implementer that does not override it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop

import app.contract.AnalyticsTracker
import app.viewmodel.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseScreenView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel

/**
 * Navigation callbacks of the shop screen that ShopPresenter drives. ShopFragment implements it;
 * as the AnalyticsTracker it is also the destination of the shop's mbox tiles. The members with a
 * body are the names ShopPresenter calls, joined to the screen members they stand for.
 */
interface ShopView : BaseScreenView, AnalyticsTracker {

    fun navigateToFavouriteRecipes(title: String)

    fun navigateToProductCategory(categoryId: String, categoryName: String, categoryViewModel: CategoryViewModel)

    /**
     * mixedList and mboxId arrive unchanged from openProductListing.
     */
    fun navigateToOnSaleCategory(
        categoryId: String,
        onSaleDate: String,
        categoryName: String,
        mixedList: Boolean,
        mboxId: String
    )

    fun navigateToRecipeCategoryTab(categoryId: String, categoryName: String)

    fun openImageViewer(imageUrl: String)

    fun openPdfViewer(pdfLink: String)

    fun setScreenState(state: BasePresenter.ScreenState) = showState(state)

    fun openProductDetail(productId: String, mboxId: String) = navigateToProductDetails(productId, mboxId)

    fun openRecipeDetail(recipeId: String, mboxId: String) = navigateToRecipeDetails(recipeId, mboxId)

    fun openRecipeListing(categoryId: String, categoryName: String, mboxId: String) =
        navigateToRecipeListing(categoryId, categoryName, mboxId)

    /**
     * The arguments keep navigateToOnSaleCategory's order, with onSaleDate before categoryName.
     */
    fun openProductListing(categoryId: String, onSaleDate: String, categoryName: String, mixedList: Boolean, mboxId: String) =
        navigateToOnSaleCategory(categoryId, onSaleDate, categoryName, mixedList, mboxId)

    fun showSubcategories(categoryId: String, categoryName: String, categoryViewModel: CategoryViewModel) =
        navigateToProductCategory(categoryId, categoryName, categoryViewModel)

    /**
     * A tile without a link only hides the keyboard.
     */
    fun handleNoLink() = hideKeyboard()

    fun openDeepLink(linkToScreen: String) = openLinkedScreen(linkToScreen)

    fun reloadCart() = refreshWishlist()

    fun trackTileClick(assetId: String?, componentType: String, assetFileRef: String?, targetScreen: String) =
        trackAssetClick(assetId, componentType, assetFileRef, targetScreen)

    fun openZenneTix() = openSpecialBuys()

    /**
     * The same carousel and position go to removeFilter.
     */
    fun updateCarousel(carouselViewModel: CarouselViewModel, position: Int) = removeFilter(carouselViewModel, position)

    fun updateItem(carouselPosition: Int, position: Int, model: ProductListingBase) =
        showItemDetails(carouselPosition, position, model)

    /**
     * The price and the multi-language product code are forwarded to wish list tracking as given.
     */
    fun trackFavouriteChange(
        productCode: String,
        isAdded: Boolean,
        isProduct: Boolean,
        mboxId: String?,
        price: Double,
        productCodeWithMultiLanguage: String
    ) = trackWishlistChange(productCode, isAdded, isProduct, mboxId, price, productCodeWithMultiLanguage)

    fun showWishListUpdated(position: Int, itemPosition: Int, maxCount: Int, currentCount: Int) =
        showWishlistLimit(position, itemPosition, maxCount, currentCount)

    fun showLoadingOverlay() = showOverlay()

    fun hideLoadingOverlay() = hideOverlay()

    fun openDropShipVoucher() = openVoucherRedemption()

    fun openStoreLocator() = openStoreSearch()

    fun openPromotion(type: String, title: String, filters: ArrayList<ParcelableStringPair>?) =
        showFilters(type, title, filters)

    fun openMyRecipes(title: String) = navigateToFavouriteRecipes(title)

    fun openCategories(categoryId: String, categoryName: String) = navigateToRecipeCategoryTab(categoryId, categoryName)

    /**
     * An unsupported tile shows the retry state.
     */
    fun handleUnsupportedTile() = showRetry()

    /**
     * Forwards the carousel and item positions to updateCartCount.
     */
    fun showItemSavedMessage(carouselPosition: Int, position: Int) = updateCartCount(carouselPosition, position)

    /**
     * Energy rating sheets open in the PDF viewer and energy labels in the image viewer. Both
     * viewers are supplied by the implementer.
     */
    fun openEnergyRatingSheet(link: String) = openPdfViewer(link)

    fun showEnergyLabel(imageUrl: String) = openImageViewer(imageUrl)
}
