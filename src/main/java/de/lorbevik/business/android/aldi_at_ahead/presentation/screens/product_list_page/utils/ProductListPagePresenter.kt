/*
 * Drives a product listing screen. It loads app and sort configuration, then requests pages of
 * products through the interactor and pushes products, counts, facets, sort options and header
 * texts to the view. Every load goes through loadProducts, which builds one request from shared
 * state: list id, sale date, selected sort, colon-joined active filters and page index.
 * loadedProduct then records the page, starts the header lookup and hands the catalog to
 * showCatalog, showSortedCatalog or a page-append callback. After a load with results, the
 * products list starts with a filter-header item. Basket and wishlist actions change list items in
 * place, and saves can trigger the rate-app dialog.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import request.AddToBasketRequest
import models.CartUpdateModel
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import app.config.AppConfiguration
import app.config.ConfigResponse
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.QuantityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Named
import app.productlist.SearchResultsView
import app.productlist.SearchTracker
import app.config2.RateAppEntity
import app.analytics.RateAppUtil
import app.fentevex.model.StringBundle
import timber.log.Timber

/**
 * Holds paging, sort, filter and wishlist state for one listing screen. Every load funnels through
 * loadProducts, and results are applied in showCatalog or showSortedCatalog.
 */
@Suppress("TooManyFunctions")
class ProductListPagePresenter @Inject constructor(
    view: SearchResultsView,
    interactor: ProductListPageInteractor,
    @Named("ProductListPageFragmentTracker") private val tracker: SearchTracker,
    private val zenneTixTextViewMapper: SpecialBuysTextMapper,
    private val rateAppUtil: RateAppUtil
) : BasePresenter<SearchResultsView, ProductListPageInteractor>(view, interactor) {
    /**
     * Zero-based index of the page last requested. loadNextPage increments it before loading and
     * decrements it on failure, and loadedProduct sets it to the index that was loaded.
     */
    private var currentPage: Int = 0
    /**
     * Taken from the catalog pagination and 0 when pagination is missing. With 0, loadNextPage
     * moves currentPage to 1, which is neither below nor equal to 0, so nothing happens.
     */
    private var totalPages: Int = 0
    /**
     * Total results from the last showCatalog. setSearchQuery shows it again after a refresh
     * without recomputing it.
     */
    private var productCount: Int = 0
    /**
     * Set by loadProductList. It picks the screen-name prefix, gates the header texts, and stops
     * showCatalog and showSortedCatalog from switching to content state themselves.
     */
    private var specialOffers = false
    /**
     * Incremented on every quantity change and passed to scheduleQuantityUpdate together with the
     * item's position and quantity.
     */
    private var requestCount: Int = 0
    /**
     * Recomputed before each quantity or basket action: 1 for items marked isPinProductInBasket,
     * otherwise the item's minOrderQuantity. loadedCart reads the value left by the latest action.
     */
    private var minOrder = 0
    /**
     * Assigned first in loadProductList, so any handler that reads it must run after that call, or
     * Kotlin throws for the uninitialised property.
     */
    private lateinit var products: MutableList<ProductListingItem>
    /**
     * Sort options as reordered by updateSortOptions. refreshSortOptions shows this list.
     */
    private var sortOptions: List<SortOptionViewModel> = ArrayList()
    /**
     * Facets from the last setFacets call or from an unfiltered catalog. refreshFacets prefers
     * this list over facets.
     */
    private var facetViewModels: List<FacetViewModel> = ArrayList()
    /**
     * Facets from a catalog loaded while filters were active. They feed the selected-filter counts
     * and the chips, and they are emptied by clearFilters and by unfiltered loads.
     */
    private var facets: MutableList<FacetViewModel> = ArrayList()
    /**
     * Chip list rebuilt in place by buildFacetEntries. The same instance is returned and handed to
     * the view.
     */
    private var facetEntries: MutableList<FacetChipViewModel> = ArrayList()
    /**
     * Sort configurations from the interactor. Their order decides the order of sortOptions, and
     * the first one becomes the default sort.
     */
    private var sortConfigs: List<SortConfiguration> = ArrayList()
    /**
     * Selected facets remembered from setFacets, so the matching facets of a newly loaded catalog
     * can be marked again.
     */
    private var selectedFacets: MutableList<SelectedFacetViewModel> = ArrayList()
    /**
     * Default filters from loadProductList. This value is added back whenever activeFilters is
     * rebuilt or cleared.
     */
    private var categoryFilter: String = ""
    private var productListId: String = ""
    private var onSaleDate: String = ""
    private var categoryName: String = ""
    /**
     * Sent with every load as one colon-joined string. When it is non-empty, even if it holds only
     * categoryFilter, the load counts as filtered for the facet source, the chips and the
     * no-results flag.
     */
    private var activeFilters: MutableList<String> = ArrayList()
    private var headerTitle: String = ""
    private var headerSubtitle: String = ""
    private var countryCode: String = ""
    private var currencySymbol: String = ""
    private var ratingAllFilterText: String = ""
    /**
     * Rate-app settings, install time and last display time, filled in loadedSession and passed to
     * rateAppUtil by checkRateAppDialog.
     */
    private var rateAppSettings: RateAppEntity? = null
    private var lastInstallTime: Long? = null
    private var lastDisplayDate: Long? = null
    /**
     * Passed to the screen-view tracking in loadedSession.
     */
    private var searchQuery: String? = null
    /**
     * Null until a sort is chosen or configured. showCatalog overwrites it with the catalog's
     * selected option, or with "" if none is selected.
     */
    private var selectedSortId: String? = null
    /**
     * True only when specialOffers is set and the header flag is enabled. The click, wishlist and
     * basket handlers then reject position 0.
     */
    private var pinnedMode = false
    /**
     * When true, the country code is added to tracking calls.
     */
    private var countryScoped = false
    /**
     * Built in loadedSession and passed to openProductDetails. It stays "" if the app
     * configuration fails to load.
     */
    private var screenName: String = ""
    /**
     * Set at the end of loadProductList, so the next setSearchQuery skips its refresh. Every
     * setSearchQuery clears it again.
     */
    private var pendingReload = false

    /**
     * Entry point for the screen. It stores the ids, builds categoryFilter, resets products, shows
     * loading, and then requests both app configuration and sort configuration.
     */
    fun loadProductList(
        productListId: String,
        categoryName: String,
        onSaleDate: String,
        defaultFilters: Set<Map.Entry<String, String>>,
        specialOffers: Boolean
    ) {
        this.productListId = productListId
        this.onSaleDate = onSaleDate
        this.categoryName = categoryName
        // Each pair becomes "key:value" and the pairs are joined by colons; for example {brand=X,
        // size=L} gives "brand:X:size:L". An empty set gives "", and then nothing is added to
        // activeFilters.
        categoryFilter = Stream.of(defaultFilters).map { entry -> "${entry.key}:${entry.value}" }
            .collect(Collectors.joining(":"))!!
        if (StringHelper.isNotNullOrEmpty(categoryFilter)) {
            activeFilters.add(categoryFilter)
        }
        this.specialOffers = specialOffers
        // Reset here so later callbacks and handlers find an initialised list.
        products = ArrayList()
        withView { productListPageView -> productListPageView.setViewState(BasePresenter.ScreenState.LOADING) }
        // Errors are ignored, so loadedSession never runs and no screen view is tracked.
        interactor.getAppConfiguration(
            { model -> loadedSession(model) },
            { }
        )
        // If the sort configuration loads, onSortConfigurationLoaded loads page 0. If it fails,
        // the error callback below loads page 0 with selectedSortId as it stands, or "" when it is
        // null.
        interactor.getSortConfiguration(
            { productSortConfigurationModel ->
                onSortConfigurationLoaded(productSortConfigurationModel)
            },
            {
                loadProducts(0, { catalogProductViewModel ->
                    withView { productListPageView -> productListPageView.showTitle(categoryName, false) }
                    showCatalog(catalogProductViewModel, true)
                    // Same as the success path, with the category title applied here as well.
                    if (StringHelper.isNotNullOrEmpty(catalogProductViewModel.categoryTitle)) {
                        setCategoryTitle(catalogProductViewModel.categoryTitle)
                    } else {
                        withView { productListPageView -> productListPageView.showCategoryTitle(categoryName) }
                    }
                }, { throwable ->
                    handleLoadError(throwable)
                })
            }
        )
        pendingReload = true
    }

    /**
     * Stores the header texts, recomputes pinnedMode, shows the header, and shows content only
     * when products are already loaded.
     */
    private fun processZenneTix(
        appConfiguration: AppConfiguration,
        stringBundle: StringBundle?
    ) {
        headerTitle = stringBundle?.headerTitle ?: ""
        headerSubtitle = stringBundle?.headerSubtitle ?: ""
        // Evaluated on each header load, so the header flag from the latest configuration decides
        // whether position 0 is blocked.
        pinnedMode = specialOffers && appConfiguration.isZenneTixHeaderEnabled
        withView { productListPageView -> showHeader(stringBundle, productListPageView) }
        if (CollectionUtils.isNotEmpty(products)) {
            showContentState()
        }
    }

    private fun showHeader(stringBundle: StringBundle?, view: SearchResultsView) {
        view.showZenneTixHeader(
            pinnedMode,
            stringBundle?.bannerText ?: "",
            headerTitle,
            headerSubtitle,
            stringBundle?.bannerSubtext ?: ""
        )
    }

    /**
     * Header texts are optional. On failure the list is still revealed if products exist, and the
     * error is only logged.
     */
    private fun onZenneTixTextsError(throwable: Throwable) {
        if (CollectionUtils.isNotEmpty(products)) {
            showContentState()
        }
        Timber.e(throwable.message)
    }

    /**
     * Resolves the listing navigation action for the clicked item. The !! throws if the resolver
     * returns null.
     */
    fun showProductDetails(productCode: String, clickedItem: ProductListingItem) {
        val screen = getNavigationResolver().getSearchDeliveryAction()
        val productConfig = getNavigationResolver().resolveListingAction(screen, clickedItem)
        openProductDetails(productCode, clickedItem, productConfig!!, screenName)
    }

    /**
     * Rejects positions outside the list, and in pinned mode also position 0. For example, with 5
     * items in pinned mode only positions 1 to 4 open details.
     */
    fun onProductClicked(position: Int, pullDownBoxVisible: Boolean) {
        if (pinnedMode.not()) {
            if (position < 0 || position >= products.size) {
                return
            }
        } else {
            if (position < 0 || position == 0 || position >= products.size) {
                return
            }
        }
        // The tracked position is the list index, which counts the filter-header item.
        val productCode = products[position].code
        tracker.trackProductClick(productCode, position)
        showProductDetails(productCode, products[position])
    }

    /**
     * Example with totalPages 3: calls load pages 1 and 2, the third call reaches 3 and only
     * updates the footer, and later calls do nothing.
     */
    fun loadNextPage() {
        currentPage++
        if (currentPage < totalPages) {
            withView { productListPageView -> productListPageView.showPageLoading() }
            loadProducts(
                currentPage,
                { model ->
                    products.addAll(model.products)
                    withView { productListPageView ->
                        productListPageView.appendProducts(model.products)
                        productListPageView.hidePageLoading()
                        productListPageView.updateListFooter(false, false)
                    }
                },
                { t ->
                    handleLoadError(t)
                    // Runs after handleLoadError, which therefore still sees the failed page
                    // number. The decrement lets the next call retry the same page.
                    currentPage--
                }
            )
        } else if (currentPage == totalPages) {
            // The footer flags are shown only once the last page is reached. Each flag is true if
            // any loaded item asks for that availability note.
            val showDisclaimer = products.any { it.shouldShowFenteVexAvailability() }
            val showFootnote = products.any { it.shouldShowDropShipAvailability() }
            withView { productListPageView -> productListPageView.updateListFooter(showDisclaimer, showFootnote) }
        }
    }

    /**
     * Reloads page 0 with a full-screen loading state and tracks the search results again.
     */
    fun refreshCatalog() {
        withView { productListPageView -> productListPageView.setViewState(BasePresenter.ScreenState.LOADING) }
        loadProducts(
            0,
            { catalog -> showCatalog(catalog, true) },
            { th -> handleLoadError(th!!) }
        )
    }

    fun onResume() {
        withView { productListPageView -> productListPageView.onScreenResumed() }
    }

    /**
     * Opens the rating sheet only when the item at that position has a non-empty link.
     */
    fun onEnergyRatingClick(position: Int) {
        if (products.isNotEmpty()) {
            val listItem = products[position]
            if (listItem.energyRatingSheetLink.isNotEmpty()) {
                withView { productListPageView ->
                    productListPageView.openEnergyRatingSheet(listItem.energyRatingSheetLink)
                }
            }
        }
    }

    fun refreshSortOptions() {
        withView { productListPageView -> productListPageView.showCategories(sortOptions) }
    }

    fun onEnergyLabelClick(position: Int) {
        if (products.isNotEmpty()) {
            val listItem = products[position]
            if (listItem.energyLabelImage.isNotEmpty()) {
                withView { productListPageView -> productListPageView.showEnergyLabel(listItem.energyLabelImage) }
            }
        }
    }

    /**
     * Uses the same position guard as onProductClicked. The second argument is the save flag: true
     * saves and false removes. Logged-in users go through the online wishlist and guests through
     * the offline one.
     */
    fun onWishlistToggled(position: Int, pullDownBoxVisible: Boolean) {
        if (pinnedMode.not()) {
            if (position < 0 || position >= products.size) {
                return
            }
        } else {
            if (position < 0 || position == 0 || position >= products.size) {
                return
            }
        }
        if (isLoggedIn()) {
            updateOnlineWishlist(position, pullDownBoxVisible)
        } else {
            withView { productListPageView -> productListPageView.showLoadingDialog() }
            changeOfflineWishlist(position, pullDownBoxVisible)
        }
    }

    /**
     * Choosing the current sort again is ignored. Otherwise the new sort is loaded from page 0 and
     * shown by showSortedCatalog, which does not rebuild facets or pagination.
     */
    fun onSortOptionSelected(newSelectedOption: SortOptionViewModel) {
        if (newSelectedOption.code == selectedSortId) {
            return
        }
        selectedSortId = newSelectedOption.code
        withView { productListPageView ->
            productListPageView.updateFilterBar(BasePresenter.ScreenState.LOADING, false, 0)
        }
        loadProducts(
            0,
            { catalog -> showSortedCatalog(catalog) },
            { th -> handleLoadError(th) }
        )
    }

    /**
     * Shows facetViewModels when there are any, otherwise the facets from a filtered load. If both
     * are empty, nothing is shown.
     */
    fun refreshFacets() {
        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            withView { productListPageView -> productListPageView.showFacets(facetViewModels, productListId) }
        } else if (CollectionUtils.isNotEmpty(facets)) {
            withView { productListPageView -> productListPageView.showFacets(facets, productListId) }
        }
    }

    /**
     * Removes the value name from every facet whose code matches. It only updates the view and
     * does not reload products.
     */
    fun onFacetChanged(position: Int, code: String, name: String) {
        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            Stream.of(facetViewModels).forEach { facet ->
                if (facet.code == code) {
                    facet.deselectValue(name)
                }
            }
        }
        withView { productListPageView -> productListPageView.updateFacets(facetViewModels) }
    }

    /**
     * Stores the query and shows loading. Unless pendingReload is set, it refreshes the current
     * items; both the success and the error path end in content state. When pendingReload is set,
     * loading stays until the initial load shows content.
     */
    fun setSearchQuery(query: String?) {
        searchQuery = query
        withView { productListPageView -> productListPageView.setViewState(BasePresenter.ScreenState.LOADING) }
        // The request carries the current list and whether the user is a guest.
        val refreshRequest = ProductRequestViewModel(products, isLoggedIn().not())
        if (!pendingReload) {
            interactor.refreshProducts(refreshRequest,
                { productModel ->
                    products = productModel.products.toMutableList()
                    withView { productListPageView ->
                        productListPageView.setProducts(products)
                        productListPageView.showProductCount(productCount)
                    }
                    showContentState()
                },
                { showContentState() })
        }
        pendingReload = false
    }

    /**
     * Rebuilds selectedFacets and activeFilters from the given facets, adds categoryFilter back,
     * and reloads page 0 without search tracking.
     */
    fun setFacets(facetViewModels: List<FacetViewModel>, ratingAllFilterText: String) {
        this.facetViewModels = facetViewModels
        this.ratingAllFilterText = ratingAllFilterText
        // Keeps only selected facets that are SelectedFacetViewModel instances.
        selectedFacets = Stream.of(facetViewModels)
            .filter { facet -> facet.isSelected }
            .filter { facet -> facet is SelectedFacetViewModel }
            .map { facet -> facet as SelectedFacetViewModel }
            .toList()
        // Facets with an empty filterQuery are dropped. For example, queries "a", "" and "b" with
        // categoryFilter "c" give ["a", "b", "c"], which is sent as "a:b:c".
        activeFilters = Stream.of(facetViewModels)
            .map { facet -> facet.filterQuery }
            .filter { query -> query.isNotEmpty() }
            .toList()
        if (StringHelper.isNotNullOrEmpty(categoryFilter)) {
            activeFilters.add(categoryFilter)
        }
        withView { productListPageView ->
            productListPageView.updateFilterBar(BasePresenter.ScreenState.LOADING, false, 0)
        }
        loadProducts(0,
            { catalog -> showCatalog(catalog, false) },
            { th -> handleLoadError(th!!) })
    }

    /**
     * Shows the quantity spinner and computes the new quantity locally. Items already in the
     * basket are sent through scheduleQuantityUpdate, except when decreasing from exactly a
     * minimum order above 1. Example: quantity 3, minOrder 3, decrease gives the local path.
     * Quantity 0 always takes the local path.
     */
    fun onQuantityChanged(position: Int, increase: Boolean, pageNumber: Int) {
        requestCount++
        val currentProduct = products[position]
        minOrder = when (currentProduct.isPinProductInBasket) {
            true -> 1
            else -> currentProduct.minOrderQuantity
        }
        withView { productListPageView -> productListPageView.showQuantityLoading(position, minOrder) }
        val updatedQuantity =
            QuantityUtils.calculateNewQuantity(currentProduct.quantity, minOrder, increase)
        if (currentProduct.quantity != 0 &&
            (increase || minOrder <= 1 || currentProduct.quantity != minOrder)
        ) {
            scheduleQuantityUpdate(requestCount, position, currentProduct.quantity, increase, pageNumber)
        } else {
            withView { productListPageView ->
                productListPageView.showUpdatedQuantity(position, updatedQuantity, increase)
            }
        }
    }

    fun onAddToBasket(position: Int, increase: Boolean, quantity: Int) {
        // Arguments are matched by position: increase goes to addToBasket,
        // and the request is sent with increase true.
        changeBasketQuantity(position, increase, quantity, true)
    }

    /**
     * A title of "themes", in any letter case, is replaced by the category name from
     * loadProductList.
     */
    fun setCategoryTitle(categoryTitle: String) {
        withView { productListPageView ->
            if (categoryTitle.equals("themes", ignoreCase = true)) {
                productListPageView.showCategoryTitle(categoryName)
            } else {
                productListPageView.showCategoryTitle(categoryTitle)
            }
        }
    }

    fun setCurrencySymbol(currencySymbol: String) {
        this.currencySymbol = currencySymbol
    }

    /**
     * Resets activeFilters to categoryFilter alone and empties selectedFacets and facets.
     * facetViewModels is kept until the following unfiltered load replaces it. The reload tracks
     * search results.
     */
    fun clearFilters() {
        if (activeFilters.isNotEmpty()) {
            activeFilters.clear()
            if (StringHelper.isNotNullOrEmpty(categoryFilter)) {
                activeFilters.add(categoryFilter)
            }
        }
        if (selectedFacets.isNotEmpty()) {
            selectedFacets.clear()
        }
        if (facets.isNotEmpty()) {
            facets.clear()
        }
        withView { productListPageView -> productListPageView.setViewState(BasePresenter.ScreenState.LOADING) }
        loadProducts(0,
            { catalog -> showCatalog(catalog, true) },
            { th -> handleLoadError(th!!) })
    }

    /**
     * pullDownBoxVisible is passed on as the addToBasket argument, and the request goes out with
     * increase false.
     */
    fun onRemoveFromBasket(position: Int, quantity: Int, pullDownBoxVisible: Boolean) {
        changeBasketQuantity(position, pullDownBoxVisible, quantity, false)
    }

    /**
     * Checks the position, updates minOrder and shows loading. With a network it sends the
     * quantity and increase flag; success goes to loadedCart, failure to showRegionalMessage, and
     * completion hides the dialog. Without a network it shows the error and hides the dialog at
     * once.
     */
    private fun changeBasketQuantity(
        position: Int,
        addToBasket: Boolean,
        quantity: Int,
        increase: Boolean
    ) {
        if (pinnedMode.not()) {
            if (position < 0 || position >= products.size) {
                return
            }
        } else {
            if (position < 0 || position == 0 || position >= products.size) {
                return
            }
        }
        val listItem = products[position]
        minOrder = when (listItem.isPinProductInBasket) {
            true -> 1
            else -> listItem.minOrderQuantity
        }
        withView { productListPageView -> productListPageView.showQuantityLoading(position, minOrder) }
        withView { productListPageView -> productListPageView.showLoadingDialog() }
        if (isNetworkAvailable()) {
            interactor.updateBasketQuantity(AddToBasketRequest(listItem.code, quantity, increase),
                { cartUpdate ->
                    loadedCart(addToBasket, listItem, quantity, position, increase, cartUpdate)
                },
                { t ->
                    showRegionalMessage(t, increase, listItem)
                },
                { withView { productListPageView -> productListPageView.hideLoadingDialog() } })
        } else {
            withView { productListPageView -> productListPageView.showNoConnectionError() }
            withView { productListPageView -> productListPageView.hideLoadingDialog() }
            // Assigns the item's current quantity to itself, so the quantity value stays as it
            // was.
            listItem.setQuantity(listItem.quantity)
        }
    }

    /**
     * Applies the server response to the item. The else branch runs when handleCartUpdate returns
     * true; the first branch covers the false case.
     */
    private fun loadedCart(
        addToBasket: Boolean,
        listItem: ProductListingItem,
        quantity: Int,
        position: Int,
        increase: Boolean,
        cartUpdate: CartUpdateModel
    ) {
        if (!handleCartUpdate(cartUpdate, increase)) {
            // When the item is at or above the minimum, it takes the server quantity and is marked
            // out of stock. The increase case below may set stock back to true.
            if (listItem.quantity >= minOrder) {
                listItem.setQuantity(cartUpdate.quantity)
                listItem.setHasStock(false)
            }
            if (increase) {
                if (quantity < listItem.minOrderQuantity) {
                    withView { productListPageView ->
                        productListPageView.showMinimumQuantityInfo(listItem.minOrderQuantity, position)
                    }
                    listItem.setHasStock(true)
                } else {
                    withView { productListPageView -> productListPageView.showMaximumQuantityReached(position) }
                }
            }
        } else {
            // Passes the new and initial quantities from the server, with the tracker and country
            // settings, to updateProductQuantity.
            updateProductQuantity(
                position,
                listItem,
                cartUpdate.quantity,
                cartUpdate.initialQuantity,
                tracker,
                countryScoped,
                countryCode
            )
            if (increase.not()) {
                Stream.of(listItem).forEach { item -> item.setHasStock(true) }
            }
        }
        // Example: maxOrderQuantity 5 and a new quantity of 5 shows the maximum-reached message,
        // as does reaching availableStock.
        if (increase && (listItem.quantity >= listItem.maxOrderQuantity ||
                listItem.quantity >= listItem.availableStock)
        ) {
            withView { productListPageView -> productListPageView.showMaximumQuantityReached(position) }
        }
        // Only when addToBasket is false: pinned basket items get their stock flag back while
        // their quantity is below availableStock.
        if (addToBasket.not() && listItem.isPinProductInBasket && listItem.quantity < listItem.availableStock) {
            listItem.setHasStock(true)
        }
        // Only when addToBasket is false, for non-pinned items. Example: availableStock 10,
        // quantity 4 and minOrderQuantity 2 sets hasStock back to true.
        if (addToBasket.not() && listItem.isPinProductInBasket.not() &&
            listItem.availableStock > 0 && listItem.quantity < listItem.availableStock &&
            listItem.minOrderQuantity < listItem.availableStock
        ) {
            listItem.setHasStock(true)
        }
    }

    /**
     * Passes the error to handleErrorDetails with the no-connection message as its fallback. On
     * increases the item's quantity is assigned to itself.
     */
    private fun showRegionalMessage(t: Throwable, increase: Boolean, listItem: ProductListingItem) {
        handleErrorDetails(t) {
            withView { productListPageView -> productListPageView.showNoConnectionError() }
        }
        if (increase) {
            listItem.setQuantity(listItem.quantity)
        }
    }

    /**
     * Loads the stored guest wishlist into a model. A save first asks whether one more entry fits:
     * if allowed, the item is added and stored; if not, the online path is used. A removal drops
     * the entry by code and stores the model. The dialog is hidden right after the capacity check
     * is started, not when it answers.
     */
    private fun changeOfflineWishlist(position: Int, save: Boolean) {
        interactor.getOfflineWishlist(false,
            { wishlist ->
                val model = WishlistOfflineModel()
                model.setEntries(wishlist)
                // Counted before any entry is added or removed.
                val basketSize: Int = model.entries.size
                if (save) {
                    interactor.checkWishlistCapacity(1,
                        { value ->
                            if (value.isAllowed) {
                                if (products.isNotEmpty() && products.size > position) {
                                    model.addEntry(products[position])
                                    updateOfflineWishlist(position, true, value.itemCount, value.limit, model)
                                }
                            } else {
                                updateOnlineWishlist(position, true)
                            }
                        },
                        { th -> Timber.d(th) })
                } else {
                    model.removeEntry(products[position].code)
                    updateOfflineWishlist(position, false, basketSize, 0, model)
                }
                withView { productListPageView -> productListPageView.hideLoadingDialog() }
            },
            {
                withView { productListPageView -> productListPageView.hideLoadingDialog() }
            })
    }

    /**
     * Sets the saved flag before storing the model. Tracking and the saved notification run only
     * after the store succeeds, and a failed store is ignored, so the flag stays set.
     */
    private fun updateOfflineWishlist(
        position: Int,
        saved: Boolean,
        itemsInBasket: Int,
        addedQuantity: Int,
        model: WishlistOfflineModel
    ) {
        if (products.isNotEmpty().not()) return
        if (products.size <= position) return
        products[position].setSaved(saved)
        if (saved) {
            // addedQuantity carries the capacity limit here. The count and limit show on every
            // guest save, as on the other screens.
            if (itemsInBasket <= addedQuantity) {
                withView { productListPageView ->
                    productListPageView.showWishlistLimitInfo(position, addedQuantity, itemsInBasket)
                }
            }
            // Only saves can trigger the rate-app dialog.
            checkRateAppDialog()
        }
        interactor.saveOfflineWishlist(model, {
            trackWishlistUpdate(saved, position, products[position].code)
            if (saved) {
                interactor.notifyProductsSaved(listOf(products[position].code))
            }
        }, { })
    }

    /**
     * Country fields are sent only when country tracking is on. Example: country "AT" and product
     * "123" give "ch_at_123"; otherwise both fields are "".
     */
    private fun trackWishlistUpdate(
        saved: Boolean,
        position: Int,
        productCode: String
    ) {
        tracker.trackWishlistChange(
            productCode,
            saved,
            if (countryScoped) countryCode else "",
            products[position].price,
            if (countryScoped) {
                String.format("%s_%s_%s", "ch".lowercase(), countryCode.lowercase(), products[position].code)
            } else {
                ""
            }
        )
    }

    /**
     * Runs sendWishlistUpdate through runIfOnline.
     */
    private fun updateOnlineWishlist(position: Int, save: Boolean) {
        runIfOnline { sendWishlistUpdate(position, save) }
    }

    /**
     * Sends the item's code, content type, save flag and the item itself. Success goes to
     * onWishlistEntryUpdated, errors go to handleError, and completion always calls
     * onWishlistUpdateFinished.
     */
    private fun sendWishlistUpdate(position: Int, save: Boolean) {
        withView { productListPageView -> productListPageView.showLoadingDialog() }
        interactor.updateWishlistEntry(
            products[position].code, products[position].contentType, save, products[position],
            { onWishlistEntryUpdated(position, save) },
            { th -> handleError(th!!) },
            { withView { productListPageView -> productListPageView.onWishlistUpdateFinished() } })
    }

    /**
     * Applies the flag only after the server confirms it. Saves also notify the view, check the
     * rate-app dialog and report the saved code. Both saves and removals are tracked.
     */
    private fun onWishlistEntryUpdated(position: Int, save: Boolean) {
        products[position].setSaved(save)
        if (products[position].isSaved) {
            withView { productListPageView -> productListPageView.onProductSaved(position) }
            checkRateAppDialog()
            interactor.notifyProductsSaved(listOf(products[position].code))
        }
        trackWishlistUpdate(save, position, products[position].code)
    }

    /**
     * Builds one request from the screen state. Success passes through loadedProduct, while errors
     * go straight to onError without changing currentPage.
     */
    private fun loadProducts(
        index: Int,
        onSuccess: Consumer<ProductListViewModel>,
        onError: Consumer<Throwable>
    ) {
        // Active filters are sent as one colon-separated string
        val filters = Stream.of(activeFilters).collect(Collectors.joining(":"))
        // Example: activeFilters ["brand:X", "color:red"] is sent as "brand:X:color:red". A
        // missing sort is sent as "", and the guest flag follows the login state.
        val request = ProductListParameter(
            productListId,
            validDateOrEmpty(onSaleDate),
            selectedSortId ?: "",
            filters,
            index
        ).apply { setGuestUser(isLoggedIn().not()) }
        interactor.getProducts(request, { catalog ->
            loadedProduct(index, onSuccess, catalog)
        }, onError)
    }

    /**
     * Records the loaded page, starts the header lookup on every load, makes the list visible, and
     * then hands the catalog to the caller's callback.
     */
    private fun loadedProduct(index: Int, onSuccess: Consumer<ProductListViewModel>, catalog: ProductListViewModel) {
        currentPage = index
        interactor.loadAppConfiguration({ appConfiguration ->
            loadZenneTixHeader(appConfiguration!!)
        }, {
            if (CollectionUtils.isNotEmpty(products)) {
                showContentState()
            }
        })
        withView { productListPageView -> productListPageView.setProductListVisible(true) }
        onSuccess.accept(catalog)
    }

    /**
     * Stores the rate-app and country settings needed later, builds screenName, and tracks the
     * screen view once.
     */
    private fun loadedSession(appConfiguration: AppConfiguration) {
        rateAppSettings = appConfiguration.rateAppSettings
        lastInstallTime = interactor.getLastAppUpdateTime()
        lastDisplayDate = interactor.getLastRateAppTime()
        countryCode = interactor.getCountryCode()
        countryScoped = appConfiguration.trackingSettings.isCountryTrackingEnabled

        // Example: specialOffers with list id "X1" gives "Special_Offers_X1". Otherwise the
        // category name is used, for example "Product_Listing_Toys".
        screenName =
            when (specialOffers) {
                true -> String.format("%s%s", "Special_Offers_", productListId)
                else -> String.format("%s%s", "Product_Listing_", categoryName)
            }
        // The country code is sent only when country tracking is on. The page type is "PLP" only
        // for regular listings.
        tracker.trackScreenView(screenName, countryCode.takeIf { countryScoped } ?: "",
            when (specialOffers) {
                false -> "PLP"
                else -> ""
            }, searchQuery
        )
    }

    /**
     * Header texts are requested only for special-offer lists with the header enabled. Otherwise
     * the list is revealed as soon as products exist.
     */
    private fun loadZenneTixHeader(appConfiguration: AppConfiguration) {
        if (appConfiguration.isZenneTixHeaderEnabled && specialOffers) {
            interactor.getZenneTixTexts(
                { stringBundle -> processZenneTix(appConfiguration, stringBundle) },
                { throwable -> onZenneTixTextsError(throwable) },
                { map -> zenneTixTextViewMapper.map(map) }
            )
        } else if (CollectionUtils.isNotEmpty(products)) {
            showContentState()
        }
    }

    /**
     * The view handling runs as the fallback passed to handleErrorDetails.
     */
    private fun handleLoadError(th: Throwable) {
        handleErrorDetails(th) {
            withView { productListPageView ->
                if (currentPage != 0 && !isNetworkAvailable()) {
                    productListPageView.showPagingError(true)
                    return@withView
                }
                // Offline first-page failures skip the EMPTY state but still hide the list and
                // show no results.
                if (isNetworkAvailable()) {
                    productListPageView.setViewState(BasePresenter.ScreenState.EMPTY)
                }
                productListPageView.setProductListVisible(false)
                productListPageView.showCategoryTitle(categoryName)
                if (CollectionUtils.isNotEmpty(facets)) {
                    // Sums selectedCount over the facets of the last filtered load.
                    val selectedCount: Int? = Stream.of(facets)
                        .map { facet -> facet.selectedCount }
                        .collect(Collectors.summingInt<Int> { count -> count })
                    productListPageView.showSelectedFilterCount(selectedCount!!)
                }
                // The no-results view is told whether filters were active. Having only
                // categoryFilter also counts.
                if (activeFilters.isNotEmpty()) {
                    productListPageView.showNoResults(categoryName, true)
                } else {
                    productListPageView.showNoResults(categoryName, false)
                }
            }
        }
    }

    private fun showContentState() {
        withView { productListPageView -> productListPageView.setViewState(BasePresenter.ScreenState.CONTENT) }
    }

    // Accepts dates such as 24-05-31 or 2024-05-31, anything else becomes empty
    private fun validDateOrEmpty(date: String?): String {
        // Month and day allow one digit, so "2024-5-7" is kept, while "31-05-2024" or null becomes
        // "".
        return if (date == null || !Regex("^(?:[0-9]{2})?[0-9]{2}-[0-3]?[0-9]-[0-3]?[0-9]$").matches(date)) "" else date
    }

    /**
     * The first configuration becomes the default sort only if no sort is selected yet. Page 0 is
     * then loaded with the title shown.
     */
    private fun onSortConfigurationLoaded(productSortConfigurationModel: ConfigResponse) {
        sortConfigs = productSortConfigurationModel.sortConfigurations
        if (sortConfigs.isNotEmpty() && selectedSortId == null) {
            selectedSortId = sortConfigs[0].code
        }
        loadProducts(0, { catalogProductViewModel ->
            withView { productListPageView -> productListPageView.showTitle(categoryName, false) }
            showCatalog(catalogProductViewModel, true)
        }, { throwable ->
            handleLoadError(throwable)
        })
    }

    /**
     * Applies a full first-page result. It sets pagination counts, sort options, facets, the
     * selected sort and the title, then either fills the list with a header row or shows the empty
     * state.
     */
    private fun showCatalog(catalog: ProductListViewModel, trackSearch: Boolean) {
        withView { productListPageView -> productListPageView.stopRefreshing() }
        // Missing pagination gives 0 pages and 0 results.
        totalPages = catalog.pagination?.totalPages ?: 0
        productCount = catalog.pagination?.totalResults ?: 0
        updateSortOptions(catalog.sortOptions)
        // Filtered loads fill facets. Unfiltered loads clear facets and replace facetViewModels.
        if (activeFilters.isNotEmpty()) {
            facets = restoreSelectedFacets(catalog.facets.toMutableList())
        } else {
            if (CollectionUtils.isNotEmpty(facets)) {
                facets.clear()
            }
            facetViewModels = restoreSelectedFacets(catalog.facets.toMutableList())
        }
        // The catalog's selected option becomes the current sort, or "" when none is marked. Later
        // onSortOptionSelected calls compare against this value.
        selectedSortId = Stream.of(catalog.sortOptions)
            .filter { option -> option.isSelected }
            .findFirst()
            .map { option -> option.code }
            .orElseGet { "" }
        // Emptied in place before the branch. An empty result leaves the list empty.
        products.clear()
        if (StringHelper.isNotNullOrEmpty(catalog.categoryTitle)) {
            setCategoryTitle(catalog.categoryTitle)
        } else {
            withView { productListPageView -> productListPageView.showCategoryTitle(categoryName) }
        }
        // Prefers the number of facetViewModels and otherwise uses the number of active filters.
        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            view?.showActiveFilterCount(facetViewModels.size)
        } else if (activeFilters.isNotEmpty()) {
            view?.showActiveFilterCount(activeFilters.size)
        }

        if (CollectionUtils.isNotEmpty(catalog.products)) {
            // The header item goes at index 0. For example, 20 products give a list of 21 with
            // items at positions 1 to 20.
            val loadedProducts: MutableList<ProductListingItem> = ArrayList(catalog.products)
            loadedProducts.add(0, ProductListingItem.getFilterHeaderInstance())
            products = loadedProducts
            val selectedCount: Int? = Stream.of(facets)
                .map { facet -> facet.selectedCount }
                .collect(Collectors.summingInt<Int> { count -> count })
            withView { productListPageView ->
                productListPageView.setProducts(products)
                productListPageView.showSelectedFilterCount(selectedCount!!)
                productListPageView.showProductCount(catalog.pagination?.totalResults ?: 0)
            }
            if (activeFilters.isNotEmpty()) {
                // Chips exist only for filtered loads. Otherwise the shared chip list is emptied.
                withView { productListPageView ->
                    facetEntries = buildFacetEntries(facets)
                    productListPageView.showFacetChips(facetEntries)
                }
            } else {
                withView {
                    if (facetEntries.isNotEmpty()) {
                        facetEntries.clear()
                    }
                }
            }
            if (trackSearch) {
                tracker.trackSearchResults(catalog.searchTerm, catalog.pagination?.totalResults ?: 0)
            }
            // Special-offer lists become visible through the header path instead.
            if (!specialOffers) {
                showContentState()
            }
        } else {
            // No products: counts, chips, filter button and filter bar are still updated, so the
            // user can change filters. The title shows the list id.
            val selectedCount: Int? = Stream.of(facets)
                .map { facet -> facet.selectedCount }
                .collect(Collectors.summingInt<Int> { count -> count })
            withView { productListPageView -> productListPageView.showSelectedFilterCount(selectedCount!!) }
            withView { productListPageView ->
                productListPageView.showProductCount(catalog.pagination?.totalResults ?: 0)
            }
            withViewIf(activeFilters.isNotEmpty()) { productListPageView ->
                facetEntries = buildFacetEntries(facets)
                productListPageView.showFacetChips(facetEntries)
            }
            withView { productListPageView ->
                productListPageView.setFilterButtonVisible(
                    CollectionUtils.isNotEmpty(facetViewModels) || activeFilters.isNotEmpty()
                )
            }
            withView { productListPageView ->
                productListPageView.updateFilterBar(BasePresenter.ScreenState.CONTENT, false, facetEntries.size)
            }
            withView { productListPageView -> productListPageView.showTitle(productListId, false) }
            if (trackSearch) {
                tracker.trackNoSearchResults(catalog.searchTerm)
            }
        }
    }

    /**
     * Replaces only the items and sort options. Facets, counts and totalPages keep their values
     * from the last showCatalog.
     */
    private fun showSortedCatalog(catalog: ProductListViewModel) {
        updateSortOptions(catalog.sortOptions)
        val sortedProducts: MutableList<ProductListingItem> = ArrayList(catalog.products)
        // The header item is added even when the catalog is empty, so a list size of 1 means there
        // are no products.
        sortedProducts.add(0, ProductListingItem.getFilterHeaderInstance())
        products = sortedProducts
        withView { productListPageView ->
            productListPageView.setProducts(products)
            productListPageView.updateListFooter(false, false)
        }
        // Only the filter header is left when no products came back
        if (CollectionUtils.isEmpty(products) || products.size == 1) {
            withView { productListPageView ->
                productListPageView.updateFilterBar(BasePresenter.ScreenState.CONTENT, false, facetEntries.size)
            }
        } else if (!specialOffers) {
            showContentState()
        }
        if (StringHelper.isNotNullOrEmpty(catalog.categoryTitle)) {
            setCategoryTitle(catalog.categoryTitle)
        }
    }

    /**
     * Orders the server's options by the configuration order and drops options without a
     * configuration. Example: configs [price, name, new] and options [name, price] give [price,
     * name]. If nothing matches, sortOptions keeps its previous value.
     */
    private fun updateSortOptions(list: List<SortOptionViewModel>) {
        if (list.isNotEmpty() && sortConfigs.isNotEmpty()) {
            val orderedOptions = ArrayList<SortOptionViewModel>()
            val availableConfigs = Stream.of(sortConfigs)
                .filter { config -> list.any { option -> option.code == config.code } }
                .toList()
            if (availableConfigs.size > 0) {
                Stream.of(availableConfigs).forEach { config ->
                    list.firstOrNull { option -> option.code == config.code }?.let { orderedOptions.add(it) }
                }
                sortOptions = orderedOptions
            }
        }
    }

    /**
     * Refills the shared facetEntries instance, so earlier references to it also see the new
     * chips. Each facet's index in the list is passed to its chips.
     */
    private fun buildFacetEntries(list: List<FacetViewModel>): MutableList<FacetChipViewModel> {
        if (facetEntries.isNotEmpty()) {
            facetEntries.clear()
        }
        if (CollectionUtils.isNotEmpty(list)) {
            Stream.of(list).forEachIndexed { index, facet ->
                val entries = facet.toFacetChips(index, currencySymbol, ratingAllFilterText)
                // Each chip carries its facet's key as code, so a removal can find the facet.
                facetEntries.addAll(entries)
            }
        }
        return facetEntries
    }

    /**
     * Changes the given facets in place. For each selectable facet, the first remembered selection
     * with the same code is restored. With no remembered selections the list is returned
     * untouched.
     */
    private fun restoreSelectedFacets(list: MutableList<FacetViewModel>): MutableList<FacetViewModel> {
        if (selectedFacets.isEmpty()) {
            return list
        }
        Stream.of(list)
            .filter { facet -> facet.isSelectable }
            .forEach { facet ->
                Stream.of(selectedFacets)
                    .filter { selected -> selected.code == facet.code }
                    .findFirst()
                    .ifPresent { selected -> facet.restoreSelection(selected) }
            }
        return list
    }

    private fun checkRateAppDialog() {
        // The last display date is read again before each attempt, so the decision uses the latest value.
        lastDisplayDate = interactor.getLastRateAppTime()
        // A null result is ignored. When display is chosen, the view shows the dialog and the
        // interactor records that it was shown.
        val rateAppResult = rateAppUtil.attemptToDisplayRateApp(
            rateAppSettings, lastDisplayDate, lastInstallTime,
            RateAppUtil.RateFeature.PRODUCT_FAV
        )

        rateAppResult?.let {
            if (it == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
                withView { productListPageView -> productListPageView.showRateAppDialog() }
                interactor.onRateAppDialogShown()
            }
        }
    }

    companion object
}
