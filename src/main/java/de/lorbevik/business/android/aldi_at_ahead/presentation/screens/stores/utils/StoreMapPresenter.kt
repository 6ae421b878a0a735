/*
 * Drives the store map. init either opens one favourite store's details directly or searches the
 * area around a coordinate, using either the plain store list or the stock list for one product.
 * Loaded StoreModels are cached in stores and their mapped StoreScreenViewModel in screenModel, so
 * list positions, marker ids, the filter and onMapReady reuse them without a new request.
 * selectedStore marks an open details sheet: showDetails sets it, closeDetails clears it, and the
 * phone, directions and favourite actions do nothing while it is null. A filter change reloads
 * through the interactor and replaces both cached values.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.utils

import app.mapper4.MapViewModelMapper
import app.mapper4.StoreDetailViewMapper
import app.store.StoreDetails
import app.store.StoreScreenViewModel
import app.store.model.StoreModel
import app.stores.StoreMapListener
import app.stores.StoreMapView
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ScreenState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.CountryResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * Drives StoreMapFragment: loads the stores around a point (or the stock of one product in them),
 * shows them as markers and as a list, and opens the details of one store from the list, a marker
 * or directly (favourite store).
 */
class StoreMapPresenter @Inject constructor(
    view: StoreMapView,
    interactor: StoreInteractor,
    private val mapViewModelMapper: MapViewModelMapper,
    private val storeDetailsMapper: StoreDetailViewMapper,
    private val tracker: StoreMapListener
) : BasePresenter<StoreMapView, StoreInteractor>(view, interactor) {

    /**
     * The search text from init is reused in every search and result tracking call.
     */
    private var search = ""
    /**
     * lat and lon hold the last search centre. searchAtLocation replaces them, while reload,
     * onMapLoaded, showStores and closeDetails reuse them.
     */
    private var lat = 0.0
    private var lon = 0.0
    private var productId = ""
    private var stockCheck = false
    /**
     * These are the raw models of the last load. openDetails looks ids up here, so a marker click
     * before any load finds nothing and returns.
     */
    private var stores: List<StoreModel> = ArrayList()
    /**
     * This stays null until the first result arrives, so onMapReady and onFilterClicked do nothing
     * before then.
     */
    private var screenModel: StoreScreenViewModel? = null
    private var selectedStore: StoreDetails? = null
    /**
     * This is true when init opened a favourite store, and onLeftIconClicked then does not close
     * the details.
     */
    private var openedDirectly = false
    /**
     * This toggles on each tap of the opening times and is reset to hidden whenever details are
     * shown.
     */
    private var openingTimesShown = false

    fun init(
        search: String, lat: Double, lon: Double, favouriteStoreId: String, productId: String,
        stockCheck: Boolean, productName: String, productImageUrl: String
    ) {
        this.search = search
        this.lat = lat
        this.lon = lon
        this.productId = productId
        this.stockCheck = stockCheck
        // During a stock check the toolbar shows the product name; otherwise it shows the search
        // text.
        withView { it.setToolbarTitle(if (stockCheck) productName else search) }
        if (favouriteStoreId.isNotEmpty()) {
            openedDirectly = true
            // A non-empty favourite id skips the area search. The mapping step stores the single
            // model as the whole of stores, so id lookups find only that store.
            interactor.retrieveStoreDetails(
                favouriteStoreId,
                Function<StoreModel, StoreDetails> { model -> stores = listOf(model); storeDetailsMapper.map(model) },
                { showDetails(it) },
                { handleError(it) }
            )
        } else {
            loadStores(lat, lon)
        }
    }

    fun isDetailsOpen(): Boolean = selectedStore != null

    fun isOpenedDirectly(): Boolean = openedDirectly

    fun searchAtLocation(lat: Double, lon: Double) {
        this.lat = lat
        this.lon = lon
        loadStores(lat, lon)
    }

    fun reload() {
        loadStores(lat, lon)
    }

    private fun loadStores(lat: Double, lon: Double) {
        withView { it.showState(ScreenState.LOADING) }
        // The search is tracked on every load, including reloads and filter-free relocations.
        tracker.trackStoreSearch(search)
        // The search radius comes from the remote configuration; an empty one takes the default.
        interactor.observeRadiusConfiguration({ config ->
            val radius = config.radius ?: ""
            // The raw models are stored before they are mapped, so stores and screenModel always
            // come from the same response.
            val transformation = Function<List<StoreModel>, StoreScreenViewModel> { models -> stores = models; mapViewModelMapper.map(models) }
            // stockCheck decides whether the product's stock list or the plain store list is
            // fetched. Both calls receive the same mapping and callbacks.
            if (stockCheck) {
                interactor.retrieveStoreStockList(lat, lon, productId, radius, transformation, { showStores(it) }, { handleError(it) })
            } else {
                interactor.retrieveStoreList(lat, lon, productId, radius, transformation, { showStores(it) }, { handleError(it) })
            }
        }, { handleError(it) })
    }

    private fun showStores(model: StoreScreenViewModel) {
        // Caching the model lets onMapReady redraw the same result later without a new request.
        screenModel = model
        tracker.trackStoreSearchResults(search, model.stores.size)
        withView {
            // The map is cleared first so that each call shows only the markers of this model.
            it.clearMap()
            for (marker in model.markers) {
                it.showStoreMarker(marker.id, marker.lat, marker.lon, marker.isoCode, marker.storeType)
            }
            it.showStores(model.stores)
            it.setupStoresList()
            // The list is visible only when at least one store came back, and the filter row only
            // when the filter has options.
            it.setStoreListVisible(model.stores.isNotEmpty())
            // an empty answer opens the no-stores sheet with its message that no store lies in the area
            it.setButtons(model.stores.isEmpty(), model.stores.isEmpty())
            it.setFilterButtonVisible(true)
            it.setFilterVisible(model.filter.options.isNotEmpty())
            // The camera zooms around the search centre, not around the returned markers.
            it.zoomToStores(lat, lon)
            it.showState(ScreenState.CONTENT)
        }
    }

    fun onMapReady() {
        screenModel?.let { showStores(it) }
    }

    fun onMapLoaded() {
        withView { it.zoomToStores(lat, lon) }
    }

    fun onStoreSelected(position: Int) {
        // A missing model or an out-of-range position returns quietly. getOrNull avoids the
        // exception, for example for position 5 in a list of 3.
        val item = screenModel?.stores?.getOrNull(position) ?: return
        // The stock type is tracked by its enum constant name.
        tracker.trackStoreResultClick(position, item.storeName, item.stockType.name)
        // The lookup goes by id through stores, so the list item's id must match a raw model's id.
        openDetails(item.id)
    }

    fun onMarkerClicked(storeId: String) {
        openDetails(storeId)
    }

    private fun openDetails(storeId: String) {
        // The details marker carries no store id; other ids are looked up in the loaded stores.
        val model = stores.firstOrNull { it.id == storeId } ?: return
        showDetails(storeDetailsMapper.map(model))
    }

    private fun showDetails(details: StoreDetails) {
        // Setting selectedStore enables the phone, directions and favourite actions. Opening times
        // start hidden, so the first tap shows them.
        selectedStore = details
        openingTimesShown = false
        withView {
            it.setStoreListVisible(false)
            it.fadeMarkers(false)
            it.addDetailsMarker(details.isFavourite, details.lat, details.lon, details.isocode, details.storeType)
            it.animateDetailsMarker()
            // The camera centres on the store at zoom level 15.
            it.moveCamera(details.lat, details.lon, 15f)
            it.showStoreDetailsSheet(details)
            it.showPhoneNumber(true, details.phoneNumber)
            it.showStoreComment(details.blockingReason)
            it.hideOpeningTimes()
            it.setToolbarRightIconVisible(true)
            it.showState(ScreenState.CONTENT)
        }
    }

    fun closeDetails() {
        // Clearing the selection makes isDetailsOpen false and turns the details actions into
        // no-ops.
        selectedStore = null
        withView {
            it.resetSheets()
            it.setToolbarRightIconVisible(false)
            it.fadeMarkers(true)
            it.setStoreListVisible(true)
            it.zoomToStores(lat, lon)
        }
    }

    fun onDetailsSheetExpanded() {
        withView {
            it.setArrowRotation(180f)
            it.focusAccessibilityHeader()
        }
    }

    fun onDetailsSheetHidden() {
        withView { it.setArrowRotation(0f) }
    }

    fun onStoreListHidden() {
        withView { it.setFilterButtonVisible(false) }
    }

    fun onOpeningTimesClicked() {
        // Flipping the flag picks the branch. After showDetails the flag is false, so the first
        // tap shows the times and the second hides them.
        openingTimesShown = !openingTimesShown
        withViewBranch(openingTimesShown, { it.showOpeningTimes() }, { it.hideOpeningTimes() })
    }

    fun onPhoneClicked() {
        val store = selectedStore ?: return
        withView { it.dialPhone(store.phoneNumber) }
    }

    fun onDirectionsClicked() {
        val store = selectedStore ?: return
        tracker.trackButtonLinkClick("directions")
        withView {
            // The label resource is chosen from the store's ISO code and store type.
            it.openDirections(store.lat, store.lon, CountryResourceMapper.getLabelResId(store.isocode, store.storeType), store.address)
        }
    }

    fun onFavouriteClicked() {
        val store = selectedStore ?: return
        // The new state is computed up front but written to the store only in the success
        // callback, so a failed update leaves isFavourite unchanged.
        val favourite = !store.isFavourite
        interactor.updateFavouriteStore(store, {
            store.isFavourite = favourite
            tracker.trackDefaultStore(store.id, favourite)
            // Only the chosen store's list item becomes favourite and every other item is cleared.
            // When the favourite is removed, all items end up false.
            screenModel?.stores?.forEach { item -> item.updateFavourite(favourite && item.id == store.id) }
            withView {
                it.updateFavouriteButton(favourite, store.isDeliveryAvailable)
                it.showFavouriteStoreMessage(favourite)
            }
        }, { handleError(it) }, favourite)
    }

    fun onAlertConfirmed() {
        // Confirming the alert repeats the search at the last centre.
        reload()
    }

    fun onFilterClicked() {
        val filter = screenModel?.filter ?: return
        withView { it.openStoreFilter(filter) }
    }

    fun openStockCheckFilter(title: String, filter: SelectionFacet) {
        // The facet receives the title as its label before the view opens it.
        filter.setLabel(title)
        withView { it.openSubfilter(filter) }
    }

    fun onFilterSelected(filter: SelectionFacet) {
        withView {
            // The selected count and the loading indicator are shown before the request starts.
            it.setFilterCount(filter.selectedCount)
            it.setFilterLoading(true)
        }
        // The query values are copied into a new mutable list. The mapped response replaces stores
        // and screenModel just as a fresh search would.
        interactor.filterStoresByCriteria(
            filter.queryValues.toMutableList(),
            Function<List<StoreModel>, StoreScreenViewModel> { models -> stores = models; mapViewModelMapper.map(models) },
            {
                // Loading is switched off before the map and list are redrawn with the filtered
                // stores.
                withView { view -> view.setFilterLoading(false) }
                showStores(it)
            },
            { handleError(it) }
        )
    }

    fun onLeftIconClicked() {
        // When details were opened directly for a favourite store, the left icon hides progress
        // instead of returning to a store list.
        if (isDetailsOpen() && !openedDirectly) closeDetails() else withView { it.hideProgress() }
    }

    fun onSecondaryIconClicked() {
        // The secondary icon closes the details however they were opened, and does nothing when
        // none are open.
        if (isDetailsOpen()) closeDetails()
    }
}
