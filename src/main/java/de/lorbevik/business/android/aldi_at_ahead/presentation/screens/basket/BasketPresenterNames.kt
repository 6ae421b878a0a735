/*
 * Gives BasketPresenter its names for calls on BasketView, on the tracker (BasketViewCallbacks),
 * on CartInteractor2 and on the cart models. The typealiases rename types without making new ones.
 * Most extensions forward to one member with the arguments in the same order. Three do more: the
 * accessors assign or return a model property, populate casts its list, and showRateAppDialog acts
 * only on views that are SessionManagers. Because the alias names seldom match their targets, the
 * target member defines what each call really does.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.config.AppConfiguration
import app.config.MultiLanguageModel
import app.catalog.PriceInfo
import app.model.DisplayItem
import app.models.BasketProductViewModel
import app.models.BasketViewModel
import app.mylist.model.AddToBasketResult
import app.mylist.model.ProductEntryModel
import app.wishlist.view.SessionManager
import cart.CartModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartInteractor2
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import models.CartUpdateModel
import request.AddToBasketRequest
import viewmapper.AuthTokensViewMapper
import viewmodel.AuthViewModel

// The names BasketPresenter calls the basket view, its tracker, the cart interactor and the cart
// models under

typealias BasketTracker = BasketViewCallbacks
/**
 * An alias, not a subclass, so BasketItemViewModel and BasketProductViewModel values pass for each
 * other without conversion.
 */
typealias BasketItemViewModel = BasketProductViewModel
typealias BasketVariantGroupViewModel = BasketVariantProductViewModel

/**
 * Passes the guest e-mail, which may be null, to showInfoMessage; this function does nothing else.
 */
internal fun BasketView.navigateToCheckout(guestEmail: String?) = showInfoMessage(guestEmail)
/**
 * refreshEmptyBasket and showEmptyBasket below both end in showEmptyState.
 */
internal fun BasketView.refreshEmptyBasket() = showEmptyState()
internal fun BasketView.setViewState(state: BasePresenter.ScreenState) = showState(state)
/**
 * The call takes no arguments, so it resolves to BasketView's own navigateToCheckout member, not
 * the one-argument extension above.
 */
internal fun BasketView.showRefreshIndicator() = navigateToCheckout()
/**
 * resetBasketView uses showBasketEmpty, which is a different member from showEmptyState.
 */
internal fun BasketView.resetBasketView() = showBasketEmpty()
internal fun BasketView.showErrorState() = showCartError()
internal fun BasketView.showLoading() = showOverlay()
internal fun BasketView.showVariantMinQuantityReached(position: Int, variantPosition: Int) = showUnavailableDialog(position, variantPosition)
/**
 * Reaching the minimum quantity only scrolls the list to that position.
 */
internal fun BasketView.showMinQuantityReached(position: Int) = scrollToPosition(position)
internal fun BasketView.navigateToLogin() = onDismiss()
/**
 * Both indexes reach notifyItemChanged, so one variant row of the group is refreshed.
 */
internal fun BasketView.onVariantWishlistUpdated(position: Int, variantPosition: Int) = notifyItemChanged(position, variantPosition)
internal fun BasketView.onProductWishlistUpdated(position: Int) = showItemWarning(position)
internal fun BasketView.showConnectionError() = showErrorDialog()
internal fun BasketView.updateVariantMaxQuantityState(position: Int, variantPosition: Int, selected: Boolean) =
    setProductSelected(position, variantPosition, selected)
internal fun BasketView.showUnavailableProductsDialog() = navigateBack()
internal fun BasketView.showFlaggedProductsDialog() = showCheckoutError()
internal fun BasketView.updateVariantItem(position: Int, variantPosition: Int, product: BasketProductViewModel) =
    updateProductQuantity(position, variantPosition, product)
internal fun BasketView.showEnergyLabel(imageUrl: String) = openImageViewer(imageUrl)
internal fun BasketView.onLinkedProductRemoved() = hideLoading()
internal fun BasketView.onLinkedProductQuantityIncreased() = showSubtotal()
/**
 * Position, quantity and the increase flag reach showSelection in that order. showSelection's bin
 * handling then calls updateItemSilently in the binding names.
 */
internal fun BasketView.showMinQuantityRemovalDialog(position: Int, quantity: Int, increase: Boolean) =
    showSelection(position, quantity, increase)
/**
 * The whole BasketViewModel is handed to showWishlistDialog.
 */
internal fun BasketView.showBasket(basket: BasketViewModel) = showWishlistDialog(basket)
internal fun BasketView.showEmptyBasket() = showEmptyState()
/**
 * The quantity notices map to unrelated view members, one each. For example,
 * hideLimitedMinQuantityNotice calls refreshBasket and showLimitedMinQuantityNotice calls
 * removeVariant.
 */
internal fun BasketView.hideQuantityNotices() = showProgress()
internal fun BasketView.showMinQuantityNotice(quantity: Int) = showItemDetails(quantity)
internal fun BasketView.hideMinQuantityNotice() = hideWinesError()
internal fun BasketView.showVariantMinQuantityNotice(quantity: Int) = showProductDetails(quantity)
internal fun BasketView.hideVariantMinQuantityNotice() = clearBasket()
internal fun BasketView.showLimitedMinQuantityNotice(quantity: Int) = removeVariant(quantity)
internal fun BasketView.hideLimitedMinQuantityNotice() = refreshBasket()
internal fun BasketView.onCheckoutCancelled() = showRetry()
/**
 * Only a view that is also a SessionManager asks for the in-app review. For any other view the
 * safe cast yields null and the call does nothing.
 */
internal fun BasketView.showRateAppDialog() {
    (this as? SessionManager)?.requestInAppReview()
}
/**
 * The two counts arrive as listCount and wishlistCount, read from AddToBasketResult by the
 * accessors further down.
 */
internal fun BasketView.onVariantAddedToWishlist(position: Int, variantPosition: Int, listCount: Int, wishlistCount: Int) =
    updateQuantityLimits(position, variantPosition, listCount, wishlistCount)
internal fun BasketView.onProductAddedToWishlist(position: Int, listCount: Int, wishlistCount: Int) =
    updateVariantQuantity(position, listCount, wishlistCount)

/**
 * Each tracker name forwards to one BasketViewCallbacks member; the screen view is tracked by
 * clearView.
 */
internal fun BasketTracker.trackScreenView() = clearView()
internal fun BasketTracker.trackBasketOpened() = showEmptyBasket()
/**
 * The five values go to showAddedProductInfo unchanged, and variantCode may be null.
 */
internal fun BasketTracker.trackAddToBasket(code: String, price: Double, variantCode: String?, services: List<String>, productCodeWithLanguage: String) =
    showAddedProductInfo(code, price, variantCode, services, productCodeWithLanguage)
/**
 * The seven values go to showProductWithQuantities in the same order, with the quantity and total
 * counts passed as given.
 */
internal fun BasketTracker.trackRemoveFromBasket(code: String, price: Double, variantCode: String?, services: List<String>, quantity: Int, total: Int, productCodeWithLanguage: String) =
    showProductWithQuantities(code, price, variantCode, services, quantity, total, productCodeWithLanguage)
/**
 * The selected flag and the region code from getRegionCode travel to showProductWithFlag along
 * with the price.
 */
internal fun BasketTracker.trackWishlistUpdate(code: String, selected: Boolean, region: String, price: Double, productCodeWithLanguage: String) =
    showProductWithFlag(code, selected, region, price, productCodeWithLanguage)
internal fun BasketTracker.trackProductRemoved(code: String, price: Double, variantCode: String?, services: List<String>, source: String, quantity: Int, productCodeWithLanguage: String) =
    showProductWithPrice(code, price, variantCode, services, source, quantity, productCodeWithLanguage)
internal fun BasketTracker.trackLinkedProductPrice(price: String) = showErrorMessage(price)

/**
 * Success and failure go to separate consumers, so the caller handles both paths.
 */
internal fun CartInteractor2.getUserSettings(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>) =
    fetchAppConfiguration(onSuccess, onError)
/**
 * hasBasketChanged and shouldRefreshBasket both call wasCartMerged, so they always give the same
 * answer.
 */
internal fun CartInteractor2.hasBasketChanged() = wasCartMerged()
internal fun CartInteractor2.shouldRefreshBasket() = wasCartMerged()
/**
 * The types tie the callbacks together: transformation turns a CartModel into T, the type
 * onSuccess consumes. forceRefresh is passed as given.
 */
internal fun <T> CartInteractor2.getBasket(forceRefresh: Boolean, transformation: Function<CartModel, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) =
    retrieveUserCart(forceRefresh, transformation, onSuccess, onError)
/**
 * Same pattern with a DisplayItem source, plus a doFinally action, all in the given order.
 */
internal fun <T> CartInteractor2.getAuthTokens(onSuccess: Consumer<T>, onError: Consumer<Throwable>, transformation: Function<DisplayItem, T>, doFinally: Action) =
    fetchWithTransformation(onSuccess, onError, transformation, doFinally)
/**
 * All seven arguments go to loadListing in order, with a ProductListingBase as the item to save or
 * drop.
 */
internal fun CartInteractor2.updateWishlistItem(code: String, type: String, save: Boolean, item: ProductListingBase, onSuccess: Action, onError: Consumer<Throwable>, doFinally: Action) =
    loadListing(code, type, save, item, onSuccess, onError, doFinally)
internal fun CartInteractor2.syncWishlistCodes(codes: List<String>) = setFavourites(codes)
internal fun CartInteractor2.updateCartEntry(request: AddToBasketRequest, onSuccess: Consumer<CartUpdateModel>, onError: Consumer<Throwable>) =
    updateCartItem(request, onSuccess, onError)
/**
 * hasPinCode and pinCode come after the callbacks, in the order deleteCartEntry takes them.
 */
internal fun CartInteractor2.removeCartEntry(code: String, services: List<String>, onSuccess: Action, onError: Consumer<Throwable>, hasPinCode: Boolean, pinCode: String) =
    deleteCartEntry(code, services, onSuccess, onError, hasPinCode, pinCode)
internal fun CartInteractor2.getLastRateAppTime() = getRateAppTime()
/**
 * getLastCheckoutTime reads getAppUpdateTime, and getRegionCode reads getLabel.
 */
internal fun CartInteractor2.getLastCheckoutTime() = getAppUpdateTime()
internal fun CartInteractor2.getRegionCode() = getLabel()
/**
 * Recording that the rate-app prompt was shown calls clearState.
 */
internal fun CartInteractor2.onRateAppDisplayed() = clearState()
/**
 * The refresh flag decides nothing here; it goes straight to loadShoppingList.
 */
internal fun CartInteractor2.getOfflineWishlist(refresh: Boolean, onSuccess: Consumer<List<ProductEntryModel>>, onError: Consumer<Throwable>) =
    loadShoppingList(refresh, onSuccess, onError)
/**
 * count goes to loadCategory, and the AddToBasketResult it delivers is read through isAllowed,
 * wishlistCount and listCount below.
 */
internal fun CartInteractor2.checkWishlistCapacity(count: Int, onSuccess: Consumer<AddToBasketResult>, onError: Consumer<Throwable>) =
    loadCategory(count, onSuccess, onError)
internal fun CartInteractor2.saveOfflineWishlist(model: WishListItems, onSuccess: Action, onError: Consumer<Throwable>) =
    updateGuestMyList(model, onSuccess, onError)

internal fun BasketProductViewModel.baseProductCode() = productId
/**
 * Inside the body, the name without parentheses is the property, not this function, because Kotlin
 * looks up properties and functions separately; the same holds for priceValue.
 */
internal fun BasketProductViewModel.additionalServices() = additionalServices
internal fun BasketProductViewModel.priceValue() = priceValue
/**
 * setTotalQuantity writes cartQuantity, which totalQuantity reads back: setting 3 then reading
 * gives 3.
 */
internal fun BasketProductViewModel.setTotalQuantity(quantity: Int) {
    cartQuantity = quantity
}
internal fun BasketProductViewModel.totalQuantity() = cartQuantity
/**
 * The quantity limit is kept in amount2 and read back by quantityLimit.
 */
internal fun BasketProductViewModel.setQuantityLimit(limit: Int) {
    amount2 = limit
}
internal fun BasketProductViewModel.quantityLimit() = amount2
/**
 * Reads hasStock(), not amount2.
 */
internal fun BasketProductViewModel.hasQuantityLimit() = hasStock()
internal fun BasketProductViewModel.setStockType(stockType: StockStatus) {
    stock = stockType
}
internal fun BasketProductViewModel.stockType() = stock
internal fun BasketProductViewModel.isWishlisted() = isSelected
/**
 * The wishlist state is the view model's isSelected property, read by isWishlisted.
 */
internal fun BasketProductViewModel.setWishlisted(wishlisted: Boolean) {
    isSelected = wishlisted
}
/**
 * isLinkedItem reads isUnavailableFlag.
 */
internal fun BasketProductViewModel.isLinkedItem() = isUnavailableFlag
/**
 * itemName reads the campaign label.
 */
internal fun BasketProductViewModel.itemName() = getCampaignLabel()
internal fun BasketProductViewModel.priceText() = price
internal fun BasketProductViewModel.variants() = getVariantGroups()
internal fun BasketProductViewModel.toProductModel() = productModel

/**
 * code reads id, and updateProductId changes it through setId.
 */
internal val DetailedProductItem.code: String get() = id
internal fun DetailedProductItem.updateProductId(id: String) = setId(id)
/**
 * baseProductCode on DetailedProductItem reads imageUrl, priceModel reads rating, and
 * PriceInfo.amount reads weight.
 */
internal fun DetailedProductItem.baseProductCode() = imageUrl
internal fun DetailedProductItem.priceModel() = rating
internal fun PriceInfo.amount() = weight

internal fun CartUpdateModel.quantity() = quantity

@Suppress("UNCHECKED_CAST")
internal fun WishListItems.populate(wishlist: List<*>) = replaceEntries(wishlist as List<ProductEntryModel>)
internal fun WishListItems.products() = entries
/**
 * A null code is passed on to removeByProductCode as it is.
 */
internal fun WishListItems.removeProductCode(code: String?) = removeByProductCode(code)

/**
 * isAllowed reads canIncrease, wishlistCount reads itemCount, and listCount reads
 * totalStoresCount.
 */
internal fun AddToBasketResult.isAllowed() = canIncrease
internal fun AddToBasketResult.wishlistCount() = itemCount
internal fun AddToBasketResult.listCount() = totalStoresCount

/**
 * userSession returns rateAppEntity, and regionConfig returns multiLanguageModel.
 */
internal fun AppConfiguration.userSession() = rateAppEntity
internal fun AppConfiguration.regionConfig() = multiLanguageModel
/**
 * isSwiss reads the language model's isEnabled flag.
 */
internal fun MultiLanguageModel.isSwiss() = isEnabled

/**
 * mobileHandshake reads handshakeToken.
 */
internal val AuthViewModel.mobileHandshake get() = handshakeToken
internal fun AuthTokensViewMapper.transform(session: DisplayItem) = map(session)
/**
 * Works for any BaseMapper: transform(data) is map(data), with the mapper's own D and V types.
 */
internal fun <D : Any, V> BaseMapper<D, V>.transform(data: D): V = map(data)

/**
 * Accepts null and defers to isNotNullOrEmpty.
 */
internal fun PriceHtmlUtils.isNotEmpty(text: String?) = isNotNullOrEmpty(text)
