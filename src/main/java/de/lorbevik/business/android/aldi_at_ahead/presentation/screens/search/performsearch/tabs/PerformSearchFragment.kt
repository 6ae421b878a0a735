/*
 * Shows one search tab (product, store or recipe) as the view half of a presenter pair.
 * SearchTabPresenter calls the show* and set* methods to fill the data-bound layout. User actions
 * go back to the presenter or up to the host through SearchTabListener. The host drives the tab
 * through the public methods, most of which first check that the presenter has been injected. The
 * near-me flow runs from showLocationPermission through the permission launcher to
 * fetchLastLocation. When no last location is cached it goes on to a settings check and one live
 * location update, and each branch that gets a fix passes its coordinates to the presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import app.analytics2.SearchAnalytics
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import app.databinding.ContentBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabPresenter.TabType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import app.ui.DialogBuilder
import app.ui.list.ItemListAdapter
import app.model6.LocationViewModel
import app.model6.RecentSearchViewModel
import app.model6.SearchSuggestionViewModel
import app.suggestions.adapter.SuggestionAdapter
import timber.log.Timber
import javax.inject.Inject

/**
 * Acts as the presenter's view, the click listener for both adapters and the tracker for the
 * near-me button.
 */
class SearchTabFragment : PerformSearchTabsHiltFragment(),
                              SearchTabView,
                              ItemListAdapter.OnItemClickListener,
                              SuggestionAdapter.SuggestionClickListener,
                              SearchTabTracker {

    /**
     * Public entry points check isInitialized before using this, because the host may call them
     * before injection has run.
     */
    @Inject
    lateinit var searchTabPresenter: SearchTabPresenter

    /**
     * Built at construction with this fragment as click handler, so the adapter survives view
     * recreation; setupViews attaches it to the list on each onCreateView.
     */
    private val recentSearchAdapter: ItemListAdapter = ItemListAdapter(this)

    private val suggestionAdapter: SuggestionAdapter = SuggestionAdapter(this)

    /**
     * Assigned only in onCreateView; any show* call that reaches the view before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContentBinding

    /**
     * Set by newInstance or setListener and not stored in the arguments, so a fragment recreated
     * by the system keeps it null until setListener runs again, and every listener?. call does
     * nothing.
     */
    private var listener: SearchTabListener? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Kept so onDestroy can unregister a location request that is still pending.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Sets only accessibility texts for the tab; any TabType not matched here gets empty strings,
     * which clears the descriptions.
     */
    override fun showTabType(tabType: TabType) {
        val labelText: String
        val hintText: String

        when (tabType) {
            TabType.PRODUCT -> {
                labelText = getString(R.string.recently_viewed_products)
                hintText = getString(R.string.recently_viewed_products_hint)
            }
            TabType.STORE -> {
                labelText = getString(R.string.recently_searched_stores)
                hintText = getString(R.string.recently_searched_stores_hint)
            }
            TabType.RECIPE -> {
                labelText = getString(R.string.recently_viewed_recipes)
                hintText = getString(R.string.recently_viewed_recipes_hint)
            }
            else -> {
                labelText = ""
                hintText = ""
            }
        }

        // The label text goes into the content description only; the visible label text is not
        // changed here.
        binding.labelText.contentDescription = labelText
        ViewUtils.setContentDescription(binding.recentSearchList, hintText)
        ViewUtils.setContentDescription(binding.suggestionsList, hintText)
    }

    /**
     * Builds the empty-result texts for the tab before deciding whether to show them.
     */
    @SuppressLint("StringFormatInvalid")
    override fun showTabTypeQuery(tabType: TabType, currentQuery: String) {
        val labelText: String
        val labelValueText: String
        val icon = R.drawable.no_product_result_illustration_10

        when (tabType) {
            TabType.PRODUCT -> {
                labelText = getString(R.string.no_products_results_title)
                labelValueText = getString(R.string.no_products_results_label, currentQuery)
            }
            TabType.STORE -> {
                labelText = getString(R.string.no_stores_results_title)
                // The store label wraps the query in quotes, so the query abc is inserted as
                // "abc", while the product and recipe labels insert it bare.
                labelValueText = getString(R.string.no_stores_results_label, String.format("%s%s%s", "\"", currentQuery, "\""))
            }
            TabType.RECIPE -> {
                labelText = getString(R.string.no_recipes_results_title)
                labelValueText = getString(R.string.no_recipes_results_label, currentQuery)
            }
            else -> {
                labelText = ""
                labelValueText = ""
            }
        }

        // An empty query has nothing to report, so the flipper returns to its first child and the
        // bound data keeps its previous content.
        if (PriceHtmlUtils.isNullOrEmpty(currentQuery)) {
            showStateIndex(0)
            return
        }

        // Rebinds the layout's view data with the empty-result illustration, title and message.
        binding.setViewData(DialogBuilder.builder().icon(icon).title(labelText).message(labelValueText).build())
    }

    override fun showStoreLocation(model: LocationViewModel) {
        listener?.onLocationChosen(model)
    }

    override fun showStoreLocatorSearch() {
        binding.nearMeButton.show()
    }

    override fun showStoreLocatorDialog() {
        binding.headerBinding.root.show()
    }

    /**
     * The keyboard is hidden after the host is told, so it does not cover the store view the host
     * may switch to.
     */
    override fun setStoreLocatorActive(showStores: Boolean) {
        listener?.onLocationChanged(showStores)
        hideKeyboard()
    }

    /**
     * Skipped when the fragment has no activity or the activity is finishing; the positive choice
     * runs handleStartError and the close choice runs dismissSearch, each of which also logs an
     * analytics error event.
     */
    override fun showStoreLocatorPrompt() {
        activity?.takeIf { !it.isFinishing }?.let { hostActivity ->
            AldiDialogFactory.createTwoChoiceDialog(hostActivity,
                                                getString(R.string.search_stores_invalid_query_title),
                                                getString(R.string.search_stores_invalid_query_summary),
                                                getString(R.string.search_stores_invalid_yes_text),
                                                Runnable { handleStartError() },
                                                getString(R.string.search_close_label),
                                                Runnable { this@SearchTabFragment.dismissSearch() }).show()
        }
    }

    /**
     * A missing store name hides the whole favourite group even if an address exists; otherwise
     * the address is preferred, so name X with an empty address shows X, and with address Y shows
     * Y.
     */
    override fun showFavouriteStore(storeAddress: String, storeName: String, storeId: String) {
        val nameMissing = PriceHtmlUtils.isNullOrEmpty(storeName)
        if (nameMissing) {
            binding.favouriteStoreGroup.hide()
            return
        }
        if (PriceHtmlUtils.isNullOrEmpty(storeAddress)) {
            binding.favouriteStoreText.text = storeName
        } else {
            binding.favouriteStoreText.text = storeAddress
        }
        binding.container.contentDescription = binding.favouriteStoreText.text
        // The click passes the storeId captured in this call, so a later call replaces the action
        // with the new id.
        UiUtils.setClickAction(binding.favouriteStoreText) {
            searchTabPresenter.onStoreSelected(storeId)
        }
        binding.favouriteStoreGroup.show()
    }

    override fun showSearchQuery(query: String) {
        binding.valueText.text = getString(R.string.tab_search_label, query)
    }

    /**
     * Index 0 is the child showStateIndex selects when showTabTypeQuery gets an empty query.
     */
    override fun showStateIndex(index: Int) {
        binding.flipper.displayedChild = index
    }

    /**
     * The secondary button of this view data is wired in bindClickListeners to
     * searchTabPresenter.onTabHidden.
     */
    override fun showSearchLoading() {
        val data = DialogBuilder.builder()
            .icon(R.drawable.search_preview_illustration_10)
            .title(getString(R.string.search_loading_message))
            .message(getString(R.string.search_loading_hint))
            .secondaryButton(getString(R.string.search_cancel_label))
            .build()

        binding.setViewData(data)
    }

    /**
     * The keyboard is closed before the host is asked to open the store details.
     */
    override fun showStoreDetails(storeId: String) {
        KeyboardUtils.hideKeyboard(requireActivity(), binding.root)
        listener?.onStoreChosen(storeId)
    }

    override fun hideSearchLoading() {
        listener?.onRetryRequested()
    }

    override fun showSuggestionList(suggestions: List<SearchSuggestionViewModel>) {
        suggestionAdapter.setSuggestions(suggestions)
    }

    override fun onSuggestionClicked(suggestion: SearchSuggestionViewModel) {
        listener?.onSuggestionChosen(suggestion)
    }

    override fun onItemClick(recentSearchViewModel: RecentSearchViewModel) {
        listener?.onRecentSearchChosen(recentSearchViewModel)
    }

    override fun showRecentSearchList(items: List<RecentSearchViewModel>) {
        binding.recentSearchGroup.show()
        recentSearchAdapter.setItems(items)
    }

    override fun showNoSearchResults() {
        activity?.takeIf { !it.isFinishing }?.let { hostActivity ->
            AldiDialogFactory.createPrimaryOnlyDialog(hostActivity,
                                                  getString(R.string.search_no_result_title),
                                                  getString(R.string.search_no_result_description),
                                                  getString(R.string.search_close_label),
                                                  Runnable { dismissSearch() }).show()
        }
    }

    /**
     * Requests both location permissions when missing; when they are already granted it goes
     * straight to fetchLastLocation.
     */
    override fun showLocationPermission() {
        if (!PermissionChecker.hasLocationPermission(requireActivity())) {
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else {
            fetchLastLocation()
        }
    }

    /**
     * Marked for API 34 because Activity.OVERRIDE_TRANSITION_OPEN belongs to the per-activity
     * transition override added in that level. Opens this app's details page in system settings so
     * the user can grant location there.
     */
    @RequiresApi(34)
    override fun showStoreSearchPrompt() {
        startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:${requireContext().packageName}")
        })
        PermissionChecker.overrideTransition(requireActivity(), Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Inflates through a ContextThemeWrapper so the views take AppTheme regardless of the host
     * activity's theme.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        val themedInflater = inflater.cloneInContext(themeWrapper)
        binding = DataBindingUtil.inflate(themedInflater, R.layout.fragment_search_tab, container, false)

        // Lists, adapters and click actions are wired before the presenter receives its settings
        // below.
        setupViews()
        bindClickListeners()

        // A missing arguments bundle yields -1, which is passed to fromIndex together with PRODUCT
        // as the fallback argument.
        val type = arguments?.getInt(ARGUMENT_TYPE) ?: -1
        // Stores whether the consent SDK reports consent for this fixed identifier;
        // initializeSearch and loadRecentSearches repeat the same call.
        searchTabPresenter.saveStoreLocatorEnabled(OneTrustManager.isSdkConsentGiven(
            requireActivity(),
            "da3599c4-aba6-4779-b496-0318c7ac05a5"))
        searchTabPresenter.setTabType(TabType.fromIndex(type, TabType.PRODUCT))
        return binding.root
    }

    /**
     * Lets the presenter refresh the tab each time the fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        searchTabPresenter.onTabRestored()
    }

    /**
     * Unregisters any update still pending so its callback cannot reach the presenter after the
     * fragment is gone.
     */
    override fun onDestroy() {
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null
        super.onDestroy()
    }

    /**
     * Uses the near-me button's current label as the tracked link text.
     */
    override fun trackSearchTab() {
        SearchAnalytics.trackButtonLinkClick(binding.nearMeButton.text.text.toString())
    }

    private fun bindClickListeners() {
        // Hides the keyboard before starting the store lookup so the results are not covered.
        UiUtils.setClickAction(binding.nearMeButton) {
            KeyboardUtils.hideKeyboard(requireActivity(), binding.root)
            searchTabPresenter.onLocateStores()
        }
        binding.includedBinding.secondaryButton.setOnClickListener { searchTabPresenter.onTabHidden() }
        // Opens the consent preference screen, where the user can change the consent read in
        // onCreateView.
        binding.headerBinding.actionButton.setOnClickListener {
            OneTrustManager.getSdk(requireContext().applicationContext).showPreferenceCenterUI(requireActivity())
        }
    }

    /**
     * Disables nested scrolling on both lists so they scroll with their parent, and attaches
     * vertical layout managers and the adapters.
     */
    private fun setupViews() {
        ViewCompat.setNestedScrollingEnabled(binding.recentSearchList, false)
        ViewCompat.setNestedScrollingEnabled(binding.suggestionsList, false)
        binding.recentSearchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recentSearchList.adapter = recentSearchAdapter
        binding.suggestionsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.suggestionsList.adapter = suggestionAdapter
        // The location client is created here, so fetchLastLocation and startLocationUpdates are
        // only valid after onCreateView.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        binding.setTitle(getString(R.string.my_favorite_store_title))
        binding.subtitleText.text = getString(R.string.my_favorite_store_label)
        ViewUtils.setContentDescription(binding.poweredGoogle, getString(R.string.your_favourite_store_powered_by_google_icon_description))

        hideKeyboard()
    }

    /**
     * Uses GONE instead of INVISIBLE so the hidden badge does not keep its space in the layout.
     */
    override fun setStoreLocatorVisible(isVisible: Boolean) {
        binding.poweredGoogle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Callbacks through which the tab hands chosen items, store and location changes, retry and
     * close requests to its host.
     */
    interface SearchTabListener {

        fun onSuggestionChosen(suggestion: SearchSuggestionViewModel)

        fun onRecentSearchChosen(recentSearch: RecentSearchViewModel)

        fun onLocationChosen(location: LocationViewModel)

        fun onStoreChosen(storeId: String)

        fun onLocationChanged(showStores: Boolean)

        fun onRetryRequested()

        fun onCloseRequested()
    }

    /**
     * Check location settings
     */
    private fun checkLocationSettings() {
        // Always-show makes the settings dialog appear even when the user declined it before. On
        // success the settings allow the request and updates start; on failure the system
        // resolution dialog is launched.
        val locationRequest = createLocationRequest()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val settingsClient: SettingsClient = LocationServices.getSettingsClient(requireContext())
        val task = settingsClient.checkLocationSettings(builder.build())
        // Only a ResolvableApiException can open the resolution dialog; any other failure type
        // causes the ClassCastException caught below, is logged and ends the flow.
        task.addOnFailureListener { error ->
            //When location setting is turned off
            try {
                (error as ResolvableApiException).startResolutionForResult(requireActivity(), REQUEST_CHECK_LOCATION_SETTINGS)
            } catch (e: IntentSender.SendIntentException) {
                Timber.w(e)
            } catch (classCastException: ClassCastException) {
                Timber.w(classCastException)
            }
        }
        task.addOnSuccessListener { startLocationUpdates() }
    }

    /**
     * Set the LocationRequest configuration
     */
    private fun createLocationRequest(): LocationRequest {
        // Requests high accuracy nominally every 10000 ms, accepts updates as often as every 3000
        // ms, and batches none longer than 10000 ms; it does not wait for an accurate first fix.
        return LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MILLISECONDS)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
            .setMaxUpdateDelayMillis(UPDATE_INTERVAL_IN_MILLISECONDS)
            .build()
    }

    /**
     * Start location Updates
     */
    private fun startLocationUpdates() {
        // Both permissions must be granted; otherwise the method returns without requesting
        // anything.
        val hasFinePermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasCoarsePermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (hasFinePermission && hasCoarsePermission) {
            // Reports the first non-null fix to the presenter and then unregisters itself, so a
            // single coordinate pair is delivered per request; the field still holds the callback
            // and onDestroy removes it again.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    val location = locationResult.lastLocation
                    if (location != null) {
                        // Coordinates are passed with an empty string as the third argument.
                        searchTabPresenter.onLocationSelected(location.latitude, location.longitude, "")
                        // A single fix is enough, stop listening
                        fusedLocationClient.removeLocationUpdates(this)
                    }
                }
            }.also { fusedLocationClient.requestLocationUpdates(createLocationRequest(), it, Looper.myLooper()) }
        }
    }

    /**
     * Get last known location
     */
    private fun fetchLastLocation() {
        // Requires both permissions, matching startLocationUpdates, and silently does nothing
        // otherwise.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // To let lint know we already checked for permission.
        ) {
            // The cached location can be null when the device has no recent fix; that case falls
            // back to the settings check and a live update.
            val task = fusedLocationClient.getLastLocation()
            task.addOnSuccessListener { location ->
                if (location != null) {
                    searchTabPresenter.onLocationSelected(location.getLatitude(), location.getLongitude(), "")
                } else {
                    checkLocationSettings()
                }
            }.addOnFailureListener { failure ->
                Timber.e(failure.message)
                // The failure may arrive after the fragment detached, so the dialog is shown only
                // while an activity is attached.
                if (activity != null) {
                    AldiDialogFactory.createErrorInfoDialog(requireActivity()).show()
                }
            }
        }
    }

    /**
     * setStoreLocatorActive can run when the fragment is no longer added, where requireActivity
     * would throw.
     */
    private fun hideKeyboard() {
        if (isAdded) {
            KeyboardUtils.hideKeyboard(requireActivity(), binding.root)
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * activity result API requires. The fold is true only if every requested permission was
     * granted, so FINE true with COARSE false gives false.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val areAllGranted = permissions.entries.fold(true) { acc, entry -> acc && entry.value }
        when {
            areAllGranted -> fetchLastLocation()
            // When both rationale checks are false after a denial, the system will not show the
            // prompt again, so a dialog points the user to onStoreSearchOpened; if a rationale may
            // still be shown, nothing happens.
            context != null && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> AldiDialogFactory.createCheckDialog(requireContext(),
                                                                                                                Runnable { searchTabPresenter.onStoreSearchOpened() },
                                                                                                                getString(R.string.allow_store_location_title),
                                                                                                                getString(R.string.allow_permission_list)).show()
        }
    }

    /**
     * Asks the host to retry through hideSearchLoading and logs the reload error event.
     */
    private fun handleStartError() {
        hideSearchLoading()
        SearchAnalytics.trackErrorMessage("search_start_error_reload")
    }

    /**
     * Asks the host to close the search and logs the close error event.
     */
    private fun dismissSearch() {
        listener?.onCloseRequested()
        SearchAnalytics.trackErrorMessage("search_start_error_close")
    }

    /**
     * Reloads the recent searches after the host cleared history; ignored before injection.
     */
    fun onClearHistory() {
        if (::searchTabPresenter.isInitialized) {
            searchTabPresenter.loadRecentSearches()
        }
    }

    /**
     * Returns the tab to its default content after the host cleared the query.
     */
    fun onClearSearch() {
        if (::searchTabPresenter.isInitialized) {
            searchTabPresenter.showDefaultState()
        }
    }

    /**
     * Passes suggestions loaded by the host to the presenter; the presenter decides whether to
     * call showSuggestionList.
     */
    fun submitSuggestions(data: List<SearchSuggestionViewModel>) {
        searchTabPresenter.onSuggestionsLoaded(data)
    }

    /**
     * Refreshes the stored consent flag before telling the presenter the tab was created, so the
     * presenter reads the current consent.
     */
    fun initializeSearch() {
        if (::searchTabPresenter.isInitialized) {
            searchTabPresenter.saveStoreLocatorEnabled(OneTrustManager.isSdkConsentGiven(requireActivity(),
                                                                                        "da3599c4-aba6-4779-b496-0318c7ac05a5"))
            searchTabPresenter.onTabCreated()
        }
    }

    /**
     * Forwards each query change from the host's search field.
     */
    fun searchQuery(query: String) {
        if (::searchTabPresenter.isInitialized) {
            searchTabPresenter.onQueryChanged(query)
        }
    }

    fun onRefreshRequested() {
        if (::searchTabPresenter.isInitialized) {
            searchTabPresenter.showNoResults()
        }
    }

    fun onNearStoreRequested() {
        if (::searchTabPresenter.isInitialized) {
            searchTabPresenter.checkServiceAvailability()
        }
    }

    /**
     * Refreshes consent and then does the same restore step as onStart.
     */
    fun loadRecentSearches() {
        searchTabPresenter.saveStoreLocatorEnabled(OneTrustManager.isSdkConsentGiven(requireActivity(),
                                                                                    "da3599c4-aba6-4779-b496-0318c7ac05a5"))
        searchTabPresenter.onTabRestored()
    }

    fun setListener(listener: SearchTabListener) {
        this.listener = listener
    }

    companion object {

        private const val ARGUMENT_TYPE = "ARGUMENT_TYPE"
        /**
         * Matches the high-accuracy priority constant of the location library.
         */
        private const val PRIORITY_HIGH_ACCURACY = 100
        private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 3000L
        private const val UPDATE_INTERVAL_IN_MILLISECONDS = 10000L
        /**
         * Request code for the resolution dialog; its result is delivered to the host activity
         * passed in checkLocationSettings.
         */
        private const val REQUEST_CHECK_LOCATION_SETTINGS = 10007

        /**
         * Stores the tab as its enum ordinal, which onCreateView reads back through
         * TabType.fromIndex.
         */
        fun newInstance(type: TabType, listener: SearchTabListener): SearchTabFragment {
            val fragment = SearchTabFragment()
            val args = Bundle()
            args.putInt(ARGUMENT_TYPE, type.ordinal)
            fragment.arguments = args
            fragment.setListener(listener)
            return fragment
        }
    }
}
