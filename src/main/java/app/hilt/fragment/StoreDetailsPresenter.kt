/*
 * Drives the store details screen through a chain of asynchronous interactor calls. Remote
 * configuration supplies service facets, then the user's favourite store id is fetched, then that
 * store's details are mapped and shown, and finally app configuration feeds the opening section.
 * Each step records in retryAction what a retry should repeat and clears it once a result is
 * shown. The shown StoreDetails is kept for the click handlers and the favourite toggle, which
 * writes back the favourite flag and reports it to the tracker.
 */
package app.hilt.fragment

import app.config.AppConfigurationResult
import app.config.FacetValueModel
import app.consent.UserFavouriteStoreModel
import app.mapper4.StoreDetailViewMapper
import app.store.StoreDayOpeningTimeViewModel
import app.store.StoreDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ScreenState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import timber.log.Timber
import javax.inject.Inject

class StoreDetailsPresenter @Inject constructor(
    view: StoreDetailsView,
    interactor: StoreInteractor2,
    private val storeDetailsMapper: StoreDetailViewMapper,
    private val tracker: StoreSelectionTracker
) : BasePresenter<StoreDetailsView, StoreInteractor2>(view, interactor) {

    /**
     * Step repeated by onRetryRequested; set before each request and set to null when a store is
     * shown, the store id is empty or a favourite change succeeds.
     */
    private var retryAction: Runnable? = null
    /**
     * Assigned only in showStoreDetails; being lateinit, any read before that throws.
     */
    private lateinit var storeDetails: StoreDetails
    /**
     * Facets used to turn store service codes into labels; while empty, every service of a shown
     * store is dropped.
     */
    private var serviceFacets: List<FacetValueModel> = ArrayList()
    /**
     * Starts false; the first toggle sends true to the view.
     */
    private var expanded = false

    fun onRetryRequested() {
        // With no pending step there is nothing to repeat, so the store search opens
        // instead.
        retryAction?.run() ?: withView { it.openStoreSearch() }
    }

    fun loadConfiguration() {
        withView { it.showState(ScreenState.LOADING) }
        // Set before the request so that a failure leaves retry pointing at a full reload.
        retryAction = Runnable { loadConfiguration() }

        interactor.loadRemoteConfiguration(
            { applyScreenModel(it) },
            { err ->
                Timber.e(err.message)
                handleErrorDetails(err) { showEmpty() }
            }
        )
    }

    /**
     * Skips the configuration request, so serviceFacets keeps whatever the last configuration load
     * stored.
     */
    fun onRetryClicked() {
        loadFavouriteStore()
    }

    fun onShareClicked() {
        withView { it.showShareDialog() }
    }

    fun onStoreInfoClicked() {
        withView { it.shareStore(storeDetails.name, storeDetails.address) }
    }

    fun openDirections() {
        // Does nothing until store details have been shown.
        withViewIf(this::storeDetails.isInitialized) {
            it.showStoreLocation(
                storeDetails.lat,
                storeDetails.lon,
                storeDetails.name,
                storeDetails.address
            )
        }
    }

    fun toggleOpeningTimes() {
        // Sends the opposite of the current flag to the view.
        withViewBranch(
            expanded,
            { it.setOpeningTimesExpanded(false) },
            { it.setOpeningTimesExpanded(true) }
        )
        // The flag flips on every call, outside the view block.
        expanded = !expanded
    }

    fun callStore() {
        withView { it.dialPhoneNumber(storeDetails.phoneNumber) }
    }

    private fun applyScreenModel(result: AppConfigurationResult) {
        serviceFacets = result.facetValues
        loadFavouriteStore()
    }

    private fun loadFavouriteStore() {
        // Retry points at loadConfiguration rather than this method, so a failed favourite lookup
        // restarts from the configuration request.
        retryAction = Runnable { loadConfiguration() }

        interactor.loadUserFavouriteStore(
            { loadStore(it) },
            { err -> handleErrorDetails(err) { showEmpty() } }
        )
    }

    private fun loadStore(store: UserFavouriteStoreModel) {
        // Cleared first so the empty-id branch leaves nothing to retry and onRetryRequested opens
        // the store search.
        retryAction = null
        val favouriteStoreId = store.storeId
        if (PriceHtmlUtils.isNullOrEmpty(favouriteStoreId)) {
            withView {
                it.apply {
                    showEmptyState()
                    showState(ScreenState.EMPTY)
                }
            }
        } else {
            // From here a retry re-requests this same store without fetching configuration or the
            // favourite id again.
            retryAction = Runnable { loadStore(store) }
            withView { it.showState(ScreenState.LOADING) }

            // The third argument converts the interactor's result into the StoreDetails that
            // showStoreDetails receives.
            interactor.loadStoreDetails(
                favouriteStoreId,
                { storeDetailsMapper.map(it) },
                { showStoreDetails(it) },
                { err -> handleErrorDetails(err) { showEmpty() } }
            )
        }
    }

    private fun showStoreDetails(storeDetails: StoreDetails) {
        this.retryAction = null
        this.storeDetails = storeDetails

        // Keeps the labels of the facet values whose code matches one of the store's services
        val services: List<String> = storeDetails.services
        val matchingServices = mutableListOf<String>()

        if (serviceFacets.isNotEmpty()) {
            // Example: services ["b", "x"] with facets b labelled "Bakery" and x labelled "  "
            // give ["Bakery"]. A service listed twice gets its label twice, and the first facet
            // with a matching code and a non-blank label wins.
            for (i in services.indices) {
                for (j in serviceFacets.indices) {
                    if (services[i].contentEquals(serviceFacets[j].code) && serviceFacets[j].label?.trim()?.isNotEmpty() == true) {
                        serviceFacets[j].label?.let { matchingServices.add(it) }
                        break
                    }
                }
            }
        }

        // Replaces the codes with labels before binding, so the view and any later read see
        // labels.
        storeDetails.services = matchingServices

        withView {
            it.apply {
                setContentVisible(true)
                bindStoreDetails(storeDetails)
                showState(ScreenState.CONTENT)
            }
        }

        // A blocking reason takes the title in place of the opening-day text. Both come after
        // bindStoreDetails, which hides the delivery comment of a store without a reason.
        if (!storeDetails.blockingReason.isNullOrBlank()) {
            withView { it.setTitle(storeDetails.blockingReason.toString()) }
        } else if (storeDetails.days.isNotEmpty()) {
            showOpeningDay(storeDetails.days, storeDetails.isOnlineOrderable)
        }

        // On failure only the stack trace is printed, so showStoreOpening is skipped while the
        // details stay on screen.
        interactor.loadAppConfiguration(
            "",
            { configurationModel ->
                withView {
                    it.showStoreOpening(
                        configurationModel.surveyEnabled,
                        storeDetails.phoneNumber
                    )
                }
            },
            { error -> error.printStackTrace() }
        )
    }


    private fun showOpeningDay(days: List<StoreDayOpeningTimeViewModel>, onlineOrderable: Boolean) {
        try {
            // Online-orderable stores use the entry at the helper's current weekday index; all
            // other stores use the first entry.
            val index = if (onlineOrderable) {
                OpeningHoursDateHelper.getCurrentWeekDayIndex()
            } else 0
            val text = days[index].name
            text?.let {
                // Stores without delivery get the day text as the title and skip showText.
                if (this::storeDetails.isInitialized && !storeDetails.isDeliveryAvailable) {
                    withView { it.setTitle(text) }
                    return
                }
                withView { it.showText(text) }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun toggleStoreFavorite() {
        // Retry repeats the whole toggle, which reads isFavourite again; a failure leaves that
        // flag unchanged.
        retryAction = Runnable { toggleStoreFavorite() }

        // storeDetails must already be set; its current flag picks reset or save.
        if (storeDetails.isFavourite) {
            interactor.resetFavouriteStore(
                { setFavorite(false) },
                { err -> handleErrorDetails(err) { showEmpty() } }
            )
        } else {
            interactor.saveFavouriteStore(
                storeDetails.id,
                storeDetails.name,
                storeDetails.address,
                { setFavorite(true) },
                { error -> handleErrorDetails(error) { showEmpty() } }
            )
        }
    }

    private fun setFavorite(favorite: Boolean) {
        retryAction = null
        // Updates the held details in place so the next toggle goes the other way.
        storeDetails.isFavourite = favorite
        tracker.trackFavoriteChange(storeDetails.id, favorite)

        withView {
            it.apply {
                showState(ScreenState.CONTENT)
                showFavoriteState(favorite, storeDetails.isDeliveryAvailable)
                // Follows the new flag: true after a save, false after a reset.
                setFavoriteEnabled(storeDetails.isFavourite)
            }
        }
    }

    /**
     * Fallback passed to handleErrorDetails by every request in this class except the app
     * configuration one.
     */
    private fun showEmpty() {
        withView {
            it.apply {
                showNoResults()
                showState(ScreenState.EMPTY)
            }
        }
    }
}
