/*
 * Gives the product list presenter its own vocabulary over shared types, adding no classes or
 * state. Type aliases rename classes, extension properties rename fields, and most extension
 * functions forward, arguments in the same order, to one member of the same receiver and return
 * what it returns. Most real logic sits in the Facet helpers: they test selection, clear or carry
 * over options, and turn selected values into chips. Because calls resolve by these names, two
 * names can reach one member, and similar names can reach different ones.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import app.config.AppConfiguration
import app.config.ConfigResponse
import app.config.MultiLanguageModel
import app.config.ProductSortDataModel
import app.config2.RateAppEntity
import app.contract.ProductContract
import app.fentevex.model.StringBundle
import app.mapper3.AvailabilityNoteMapper
import app.mylist.model.AddToBasketResult
import app.mylist.model.ProductEntryModel
import app.productlist.SearchResultsView
import app.productlist.SearchTracker
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import models.CartUpdateModel
import navigation.DialogConfig
import request.AddToBasketRequest

/*
 * The names ProductListPagePresenter uses for its models, its interactor, its tracker and its
 * view, joined to the classes and members they stand for.
 */

typealias ProductListPageInteractor = ProductContract
typealias SpecialBuysTextMapper = AvailabilityNoteMapper
/**
 * An alias makes no new type, so the List<FacetValue> from sortOptions below is already a
 * List<SortOptionViewModel>.
 */
typealias SortOptionViewModel = FacetValue
typealias SortConfiguration = ProductSortDataModel
typealias FacetViewModel = Facet
typealias SelectedFacetViewModel = SelectionFacet
/**
 * toFacetChips returns List<FacetOption>, which showFacetChips accepts as it is.
 */
typealias FacetChipViewModel = FacetOption
typealias WishlistOfflineModel = WishListItems
typealias StringHelper = PriceHtmlUtils

/**
 * All four are nullable, while showZenneTixHeader takes non-null strings, so a caller must settle
 * null before passing them on.
 */
val StringBundle.headerTitle: String? get() = label
val StringBundle.headerSubtitle: String? get() = token
val StringBundle.bannerText: String? get() = name
val StringBundle.bannerSubtext: String? get() = title

/**
 * Read from the ConfigResponse that getSortConfiguration delivers.
 */
val ConfigResponse.sortConfigurations: List<ProductSortDataModel> get() = productSorts

val ProductListViewModel.sortOptions: List<FacetValue> get() = sorts
val ProductListViewModel.categoryTitle: String get() = categoryName
val ProductListViewModel.searchTerm: String get() = name

/**
 * Refreshed lists come back from refreshProducts as a ProductRequestViewModel, and this reads
 * their items.
 */
val ProductRequestViewModel.products: List<ProductListingItem> get() = productListItemViewModels

/**
 * Both read the AddToBasketResult that checkWishlistCapacity delivers.
 */
val AddToBasketResult.isAllowed: Boolean get() = canIncrease
val AddToBasketResult.limit: Int get() = totalStoresCount

/**
 * Read from the CartUpdateModel that updateBasketQuantity delivers.
 */
val CartUpdateModel.initialQuantity: Int get() = quantityAdded

val AppConfiguration.isZenneTixHeaderEnabled: Boolean get() = isBannerEnabled
val AppConfiguration.rateAppSettings: RateAppEntity get() = rateAppEntity
/**
 * Two hops: config.trackingSettings.isCountryTrackingEnabled ends up reading
 * multiLanguageModel.isEnabled.
 */
val AppConfiguration.trackingSettings: MultiLanguageModel get() = multiLanguageModel
val MultiLanguageModel.isCountryTrackingEnabled: Boolean get() = isEnabled

/**
 * Entries from getOfflineWishlist fit setEntries directly, and the filled WishListItems is what
 * saveOfflineWishlist takes.
 */
fun WishListItems.setEntries(items: List<ProductEntryModel>) = replaceEntries(items)
fun WishListItems.addEntry(item: ProductListingItem) = addProduct(item)
fun WishListItems.removeEntry(code: String?) = removeByProductCode(code)

fun ProductListParameter.setGuestUser(guestUser: Boolean) {
    isGuestUser = guestUser
}

val Facet.code: String get() = key
val Facet.filterQuery: String get() = toQueryString()
/**
 * A count of 0 or below means not selected; e.g. 2 selected values give true.
 */
val Facet.isSelected: Boolean get() = selectedCount > 0
/**
 * A type test only: a RangeFacet or OptionFacet answers false unless it is also a SelectionFacet.
 */
val Facet.isSelectable: Boolean get() = this is SelectionFacet

/** Clears the options of a selection or option facet whose name is the given one. */
fun Facet.deselectValue(name: String) {
    // Tries SelectionFacet first, then OptionFacet; any other facet yields an empty list and
    // nothing is cleared.
    val options = (this as? SelectionFacet)?.options ?: (this as? OptionFacet)?.options ?: emptyList()
    // The bound reference evaluates FacetValueDeselector(name) once, so one instance serves every
    // option.
    options.forEach(FacetValueDeselector(name)::deselectIfNameMatches)
}

/** Takes over the selection of the same facet from an earlier response. */
fun Facet.restoreSelection(selected: SelectionFacet) {
    (this as SelectionFacet).options = selected.options
}

/**
 * One chip per selected value, carrying the facet's key as code; a range shows as its bounds
 * with the currency symbol.
 */
@Suppress("UNUSED_PARAMETER")
fun Facet.toFacetChips(index: Int, currencySymbol: String, ratingAllFilterText: String): List<FacetOption> =
    (if (this is RangeFacet) listOf(formatRange(currencySymbol)) else queryValues).map { FacetOption(key, it, true) }

/**
 * Answers with whatever isSessionValid reports; nothing else is checked here.
 */
fun BasePresenter<*, *>.isNetworkAvailable(): Boolean = isSessionValid

fun BasePresenter<*, *>.openProductDetails(
    productCode: String,
    clickedItem: ProductListingItem,
    config: DialogConfig,
    pageName: String,
) = handleConfigAction(productCode, clickedItem, config, pageName)

fun BasePresenter<*, *>.scheduleQuantityUpdate(requestCount: Int, position: Int, quantity: Int, increase: Boolean, page: Int) =
    notifyItemChangedSimple(requestCount, position, quantity, increase, page)

fun BasePresenter<*, *>.updateProductQuantity(
    position: Int,
    product: ProductListingItem,
    quantity: Int,
    addedCount: Int,
    tracker: SearchTracker?,
    countryScoped: Boolean,
    countryCode: String,
) = updateQuantity(position, product, quantity, addedCount, tracker, countryScoped, countryCode)

fun SearchTracker.trackWishlistChange(code: String, saved: Boolean, country: String, price: Double, analyticsId: String) =
    trackWishlistToggled(code, saved, country, price, analyticsId)

fun SearchTracker.trackScreenView(screenName: String, country: String, pageType: String, searchQuery: String?) =
    trackListingPageView(screenName, country, pageType, searchQuery)

fun SearchTracker.trackNoSearchResults(searchTerm: String) = trackNullSearch(searchTerm)

/**
 * getAppConfiguration and loadAppConfiguration deliver the same type but call different members,
 * loadSettings and loadOffers, so the two are not interchangeable.
 */
fun ProductContract.getAppConfiguration(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>) =
    loadSettings(onSuccess, onError)

fun ProductContract.loadAppConfiguration(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>) =
    loadOffers(onSuccess, onError)

fun ProductContract.getSortConfiguration(onSuccess: Consumer<ConfigResponse>, onError: Consumer<Throwable>) =
    loadBanner(onSuccess, onError)

/**
 * mapper turns the raw string map into T before onSuccess receives it.
 */
fun <T> ProductContract.getZenneTixTexts(
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>,
    mapper: Function<Map<String, String>, T>,
) = loadMapped(onSuccess, onError, mapper)

/**
 * Results arrive only through the Consumers; the returned value is whatever loadMabe returns.
 */
fun ProductContract.getProducts(
    request: ProductListParameter,
    onSuccess: Consumer<ProductListViewModel>,
    onError: Consumer<Throwable>,
) = loadMabe(request, onSuccess, onError)

/**
 * Takes and delivers the same model type, so a refreshed result can be fed straight into the next
 * refresh.
 */
fun ProductContract.refreshProducts(
    request: ProductRequestViewModel,
    onSuccess: Consumer<ProductRequestViewModel>,
    onError: Consumer<Throwable>,
) = loadFilter(request, onSuccess, onError)

/**
 * Four callbacks: onFinished is an Action with no payload, beside the success and error Consumers.
 */
fun ProductContract.updateBasketQuantity(
    request: AddToBasketRequest,
    onSuccess: Consumer<CartUpdateModel>,
    onError: Consumer<Throwable>,
    onFinished: Action,
) = loadProductInfo(request, onSuccess, onError, onFinished)

fun ProductContract.getOfflineWishlist(
    refresh: Boolean,
    onSuccess: Consumer<List<ProductEntryModel>>,
    onError: Consumer<Throwable>,
) = loadShoppingList(refresh, onSuccess, onError)

/**
 * count is passed on unchanged; the answer arrives as an AddToBasketResult, read through isAllowed
 * and limit.
 */
fun ProductContract.checkWishlistCapacity(count: Int, onSuccess: Consumer<AddToBasketResult>, onError: Consumer<Throwable>) =
    loadCategory(count, onSuccess, onError)

fun ProductContract.saveOfflineWishlist(items: WishListItems, onSuccess: Action, onError: Consumer<Throwable>) =
    submitItem(items, onSuccess, onError)

fun ProductContract.updateWishlistEntry(
    code: String,
    contentType: String,
    save: Boolean,
    item: ProductListingItem,
    onSuccess: Action,
    onError: Consumer<Throwable>,
    onComplete: Action,
) = loadListing(code, contentType, save, item, onSuccess, onError, onComplete)

fun ProductContract.notifyProductsSaved(codes: List<String>) = setFavourites(codes)
fun ProductContract.onRateAppDialogShown() = clearState()
/**
 * The two time getters return Long values directly, unlike the callback-based loaders above.
 */
fun ProductContract.getLastAppUpdateTime(): Long = readAppUpdateTime()
fun ProductContract.getLastRateAppTime(): Long = readRateAppTime()
fun ProductContract.getCountryCode(): String = getLabel()

/**
 * ScreenState is the one from BasePresenter, the same type updateFilterBar passes on.
 */
fun SearchResultsView.setViewState(state: BasePresenter.ScreenState) = showState(state)
fun SearchResultsView.showTitle(title: String, isSearch: Boolean) = showNoResults(title, isSearch)
fun SearchResultsView.showCategoryTitle(title: String) = showMessage(title)
fun SearchResultsView.showZenneTixHeader(
    pinned: Boolean, bannerText: String, headerTitle: String, headerSubtitle: String, bannerSubtext: String,
) = showBanner(pinned, bannerText, headerTitle, headerSubtitle, bannerSubtext)
fun SearchResultsView.showPageLoading() = showEmptyState()
fun SearchResultsView.hidePageLoading() = hideFilters()
fun SearchResultsView.updateListFooter(showDisclaimer: Boolean, showFootnote: Boolean) =
    setButtonsEnabled(showDisclaimer, showFootnote)
fun SearchResultsView.openEnergyRatingSheet(link: String) = openEnergyRatingPdf(link)
fun SearchResultsView.showEnergyLabel(imageUrl: String) = openEnergyLabelImage(imageUrl)
fun SearchResultsView.showLoadingDialog() = showOverlay()
/**
 * hideLoadingDialog and onWishlistUpdateFinished both end in hideKeyboard, so either name triggers
 * the same view call.
 */
fun SearchResultsView.hideLoadingDialog() = hideKeyboard()
fun SearchResultsView.onWishlistUpdateFinished() = hideKeyboard()
fun SearchResultsView.updateFilterBar(state: BasePresenter.ScreenState, isLoading: Boolean, count: Int) =
    renderState(state, isLoading, count)
fun SearchResultsView.showFacets(facets: List<Facet>, productListId: String) = showFilterSelection(facets, productListId)
/**
 * A one-argument call cannot reach the two-argument showFacets extension above, so it resolves to
 * a different, one-argument showFacets.
 */
fun SearchResultsView.updateFacets(facets: List<Facet>) = showFacets(facets)
fun SearchResultsView.showProductCount(count: Int) = updateSortFilterBarEnabled(count)
fun SearchResultsView.showQuantityLoading(position: Int, minOrder: Int) = notifyItemInserted(position, minOrder)
fun SearchResultsView.showUpdatedQuantity(position: Int, quantity: Int, increase: Boolean) =
    showSelection(position, quantity, increase)
fun SearchResultsView.showNoConnectionError() = clearFilters()
/**
 * Order is minOrderQuantity first and position second, the reverse of the position-first calls
 * around it.
 */
fun SearchResultsView.showMinimumQuantityInfo(minOrderQuantity: Int, position: Int) = onRangeChanged(minOrderQuantity, position)
fun SearchResultsView.showMaximumQuantityReached(position: Int) = showMaxQuantityReached(position)
fun SearchResultsView.showWishlistLimitInfo(position: Int, addedQuantity: Int, itemsInBasket: Int) =
    showWishlistLimitFeedback(position, addedQuantity, itemsInBasket)
fun SearchResultsView.onProductSaved(position: Int) = showPage(position)
/**
 * stopRefreshing is showPagingError(false) under another name: both end in setRefreshing, with
 * false fixed in the second.
 */
fun SearchResultsView.showPagingError(visible: Boolean) = setRefreshing(visible)
fun SearchResultsView.stopRefreshing() = setRefreshing(false)
/**
 * Selected and active filter counts share setSelectedFilterCount, so both names drive the same
 * view call.
 */
fun SearchResultsView.showSelectedFilterCount(count: Int) = setSelectedFilterCount(count)
fun SearchResultsView.showActiveFilterCount(count: Int) = setSelectedFilterCount(count)
/**
 * Chips go to showSortOptions, which takes the List<FacetOption> that toFacetChips builds.
 */
fun SearchResultsView.showFacetChips(chips: List<FacetOption>) = showSortOptions(chips)
fun SearchResultsView.setFilterButtonVisible(visible: Boolean) = setEmptyStateButtonEnabled(visible)
