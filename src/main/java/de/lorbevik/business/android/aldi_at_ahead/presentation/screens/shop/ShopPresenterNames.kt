/*
 * Top-level extension functions give tiles, web view options, category and carousel models, wish
 * list and basket results, app configuration and CheckoutInteractor the names ShopPresenter calls.
 * Each one forwards to a single member of its receiver and returns that member's value or result
 * unchanged, so threading, caching and error handling stay with the receiver. The
 * CheckoutInteractor wrappers keep the callback style: a mapper turns the raw model into the
 * caller's type T, and then onSuccess or onError receives the outcome.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop

import app.catalog.CategoryModel
import app.config.AppConfiguration
import app.config.MultiLanguageModel
import app.config2.RateAppEntity
import app.config2.WebviewOptions
import app.mylist.model.AddToBasketResult
import app.mylist.model.ProductEntryModel
import app.tiles.CategoryTileViewModel
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.viewmodel.carousel.CarouselViewModel
import app.viewmodel.carousel.PreiskickCarouselViewModel
import cart.CartModel
import cart.CartSummaryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckoutInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import models.HomeParametersRequest
import models.HomeViewModel

/*
 * The names ShopPresenter reads its models and its interactor by, joined to the members they
 * stand for.
 */

fun ContentTileViewModel.getLinkType(): String = linkToScreen
fun ContentTileViewModel.getWebUrl(): String = linkPath
/**
 * For content tiles, the share flag is read from isEmbeddedView.
 */
fun ContentTileViewModel.isShareEnabled(): Boolean = isEmbeddedView
fun ContentTileViewModel.getTargetId(): String = hybrisId
fun ContentTileViewModel.getCategoryName(): String = title
fun ContentTileViewModel.isFenteVex(): Boolean = isZenneTixTile
fun ContentTileViewModel.getTrackingName(): String? = trackingID
/**
 * Content tiles report their file reference as the tracking link, whereas category and feature
 * tiles report their link URL.
 */
fun ContentTileViewModel.getTrackingLink(): String? = fileReference
/**
 * Only the content tile version can return null, so callers must handle a missing web view
 * configuration here but not for category or feature tiles.
 */
fun ContentTileViewModel.getWebViewConfig(): WebviewOptions? = webviewOptions

fun CategoryTileViewModel.getLinkType(): String = linkToScreen
fun CategoryTileViewModel.getWebUrl(): String = linkURL
fun CategoryTileViewModel.getCategoryId(): String = categoryId
fun CategoryTileViewModel.getCategoryName(): String = title
fun CategoryTileViewModel.isFenteVex(): Boolean = isZenneTixTile
fun CategoryTileViewModel.getTrackingName(): String? = trackingID
fun CategoryTileViewModel.getTrackingLink(): String = linkURL
fun CategoryTileViewModel.getWebViewConfig(): WebviewOptions = webviewOptions

fun FeatureTileViewModel.getLinkType(): String = linkToScreen
fun FeatureTileViewModel.getWebUrl(): String = linkURL
fun FeatureTileViewModel.getCategoryId(): String = productCategoryId
fun FeatureTileViewModel.getCategoryName(): String = categoryName
fun FeatureTileViewModel.isFenteVex(): Boolean = isZenneTixTile
fun FeatureTileViewModel.getTrackingName(): String? = trackingID
fun FeatureTileViewModel.getTrackingLink(): String = linkURL
fun FeatureTileViewModel.getWebViewConfig(): WebviewOptions = webviewOptions

fun GenericMobileTileViewModel.getLinkType(): String = linkToScreen
/**
 * For generic mobile tiles, the name is the hybris id and the target URL is the heading text.
 */
fun GenericMobileTileViewModel.getName(): String = hybrisId
fun GenericMobileTileViewModel.getTargetUrl(): String = heading

fun WebviewOptions.getWebViewType(): String = webviewType
fun WebviewOptions.getTitle(): String = webviewTitle
fun WebviewOptions.getCloseButtonType(): String = webviewExitIcon
fun WebviewOptions.isShareEnabled(): Boolean = isSharingButton
/**
 * Toolbar visibility is read from the search icon flag of the options.
 */
fun WebviewOptions.isToolbarVisible(): Boolean = isWebviewSearchIcon

fun CategoryViewModel.getSubcategories() = subcategories
fun CategoryViewModel.getName(): String = name
/**
 * The on-sale date of a category model is its id.
 */
fun CategoryViewModel.getOnSaleDate(): String = id
/**
 * The getter and the setter both go through the model's expanded state.
 */
fun CategoryViewModel.isPromoSectionEnabled(): Boolean = isExpanded()
fun CategoryViewModel.setPromoSectionEnabled(enabled: Boolean) = setExpanded(enabled)

fun CarouselViewModel.getItems(): List<ProductListingBase> = items
fun PreiskickCarouselViewModel.getPromoTypes(): List<PromoTypeViewModel> = items
fun PromoTypeViewModel.getType(): String = preiskickHybrisId
fun PromoTypeViewModel.getTitle(): String = preiskickTitle
/**
 * The return type is whatever promoSubTypeViewModels holds; it is inferred, not declared.
 */
fun PromoTypeViewModel.getCategoryId() = promoSubTypeViewModels

/**
 * Offline items replace the existing entries rather than being added to them.
 */
fun WishListItems.setOfflineItems(items: List<ProductEntryModel>) = replaceEntries(items)
fun WishListItems.addItem(item: ProductListingItem) = addProduct(item)
/**
 * The product code may be null and is passed on as given.
 */
fun WishListItems.removeItem(code: String?) = removeByProductCode(code)

/**
 * A basket result counts as successful when canIncrease is set. The maximum count comes from
 * totalStoresCount and the current count from itemCount.
 */
fun AddToBasketResult.isSuccessful(): Boolean = canIncrease
fun AddToBasketResult.getCurrentCount(): Int = itemCount
fun AddToBasketResult.getMaxCount(): Int = totalStoresCount

fun AppConfiguration.getRateAppConfig(): RateAppEntity = rateAppEntity
fun AppConfiguration.getLanguageConfig(): MultiLanguageModel = multiLanguageModel
/**
 * The navigation configuration is the single banner flag, which setNavigationConfig later hands to
 * the resolver's setEnabled.
 */
fun AppConfiguration.getNavigationConfig(): Boolean = isBannerEnabled
fun MultiLanguageModel.isMultiLanguage(): Boolean = isEnabled
fun ScreenNavigationResolver.setNavigationConfig(enabled: Boolean) = setEnabled(enabled)

/**
 * The mapper's output type T fixes the type the success consumer receives. CategoryModel is mapped
 * before onSuccess is called.
 */
fun <T> CheckoutInteractor.loadCategory(
    request: CategoryProductsRequest,
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>,
    mapper: Function<CategoryModel, T>,
) = fetchRequest(request, onSuccess, onError, mapper)

/**
 * The mapper must produce a MutableList, because the success consumer expects one.
 */
fun <T> CheckoutInteractor.getShopTiles(
    isGuest: Boolean,
    onSuccess: Consumer<MutableList<T>>,
    onError: Consumer<Throwable>,
    mapper: Function<CartSummaryModel, MutableList<T>>,
) = fetchItems(isGuest, onSuccess, onError, mapper)

/**
 * Unlike the other loaders here, the mapper comes before the callbacks, matching the parameter
 * order of fetchByFlag.
 */
fun <T> CheckoutInteractor.getCart(
    isGuest: Boolean,
    mapper: Function<CartModel, T>,
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>,
) = fetchByFlag(isGuest, mapper, onSuccess, onError)

fun <T> CheckoutInteractor.getCarousel(
    request: HomeParametersRequest,
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>,
    mapper: Function<HomeViewModel, T>,
) = fetchByRequest(request, onSuccess, onError, mapper)

fun CheckoutInteractor.getAppConfiguration(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>) =
    loadCheckout(onSuccess, onError)

fun CheckoutInteractor.getOfflineWishList(
    refresh: Boolean,
    onSuccess: Consumer<List<ProductEntryModel>>,
    onError: Consumer<Throwable>,
) = loadShoppingList(refresh, onSuccess, onError)

/**
 * Success carries no value; the Action only signals that the wish list was stored.
 */
fun CheckoutInteractor.saveOfflineWishList(items: WishListItems, onSuccess: Action, onError: Consumer<Throwable>) =
    addItem(items, onSuccess, onError)

/**
 * This call resolves to a three-argument loadCategory that takes a count, not to the four-argument
 * extension of the same name above.
 */
fun CheckoutInteractor.getWishListStatus(count: Int, onSuccess: Consumer<AddToBasketResult>, onError: Consumer<Throwable>) =
    loadCategory(count, onSuccess, onError)

/**
 * All seven arguments pass through to loadListing in the same order, including the doFinally
 * action.
 */
fun CheckoutInteractor.updateFavourite(
    code: String,
    contentType: String,
    save: Boolean,
    item: ProductListingBase,
    onSuccess: Action,
    onError: Consumer<Throwable>,
    doFinally: Action,
) = loadListing(code, contentType, save, item, onSuccess, onError, doFinally)

fun CheckoutInteractor.markAsSaved(codes: List<String>) = setFavourites(codes)
fun CheckoutInteractor.markRateAppShown() = clearState()
/**
 * Both timestamps are nullable Longs, so callers have to handle a missing time.
 */
fun CheckoutInteractor.getLastAppUpdateTime(): Long? = getAppUpdateTime()
fun CheckoutInteractor.getLastRateAppTime(): Long? = getRateAppTime()
fun CheckoutInteractor.getSelectedLanguage(): String = getLabel()
/**
 * Whether subcategories load depends only on hasValidSession.
 */
fun CheckoutInteractor.shouldLoadSubcategories(): Boolean = hasValidSession()
