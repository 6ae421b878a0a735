package app.stores

import android.Manifest
import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.AbstractIconTextBinding
import app.databinding.ProductListBinding
import app.analytics2.SearchAnalytics
import app.analytics2.SocialAnalytics
import app.analytics2.StoreAnalytics
import app.listeners.BottomSheetCallbackAdapter
import app.listeners.LayoutTransitionListener
import app.store.StoreDetails
import app.store.StoreListItem
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.utils.StoreMapPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.CountryResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntents
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimationEndListener
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Shows stores on a Google map together with bottom sheets for the store list, the store details,
 * closed stores and the case of no stores found.
 */
class StoreMapFragment : HiltStoreMapFragment(), StoreMapView, StoreMapListener,
        StoreListAdapter.StoreClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Read by zoomToStores: while true, the next zoom centers on the given point at zoom 11
     * instead of fitting the markers, and that call clears it. refreshStoresForMapCenter also
     * clears it before a search at the map center, so such a search always fits its results.
     */
    private var pendingInitialZoom = false

    /**
     * Builds fragments whose argument bundles use the same keys that readArguments reads back. It
     * also holds a flag shared by all instances.
     */
    companion object Factory {

        /**
         * Because this flag lives in the companion object, every instance of the fragment shares
         * one value. onCameraMoveStarted sets it, onDestroy and setStoreListVisible clear it, and
         * onCameraMove reads it to decide whether the refresh button may appear.
         */
        private var cameraMovedByUser = false

        @JvmStatic
        fun newSearchInstance(search: String, latitude: Double, longitude: Double, productId: String,
                              isStockCheck: Boolean, productName: String, isRegional: Boolean, productImageUrl: String?): StoreMapFragment {
            // Arguments for a search around a point. A null productImageUrl is stored as null, and
            // readArguments then gets its "" default back, because Bundle.getString with a default
            // returns the default for a null value.
            val fragment = StoreMapFragment()
            val args = Bundle()
            args.putDouble("ARGUMENT_LAT", latitude)
            args.putDouble("ARGUMENT_LON", longitude)
            args.putString("ARGUMENT_SEARCH", search)
            args.putString("", productId)
            args.putBoolean("IS_STOCK_CHECK", isStockCheck)
            args.putString("product_name", productName)
            args.putBoolean("is_regional", isRegional)
            args.putString("productImageUrl", productImageUrl)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newFavouriteInstance(favouriteStoreId: String, isFavouriteStore: Boolean, productId: String, productName: String): StoreMapFragment {
            // Arguments for opening from a favourite store. No coordinates or search text are
            // stored, so readArguments reads lat and lon as 0.0 and the search as "". The
            // isFavouriteStore flag goes under the stock-check key and is read back as stockCheck.
            val fragment = StoreMapFragment()
            val args = Bundle()
            args.putString("ARGUMENT_FAVOURITE_STORE_VIEW", favouriteStoreId)
            args.putBoolean("IS_STOCK_CHECK", isFavouriteStore)
            args.putString("", productId)
            args.putString("product_name", productName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Injected by Hilt through the generated base class. createPresenter hands the same instance
     * to the base MVP machinery, so the view and the base class talk to one presenter.
     */
    @Inject
    lateinit var presenter: StoreMapPresenter

    /**
     * Set only through setBinding. Almost every view method reads it, so none of them may run
     * before the base class has called setBinding.
     */
    private lateinit var binding: ProductListBinding
    /**
     * Created on the first showStores call and reused after that, so later results swap data in
     * place instead of replacing the RecyclerView adapter.
     */
    private var storeAdapter: StoreListAdapter? = null
    /**
     * Set to true when the arguments are read and cleared by the first refresh at the map center.
     * While it is true, zoomToStores shows the refresh button when a search returns no markers.
     */
    private var initialLoad = false
    /**
     * Set when a marker is tapped. While it is set, camera moves started by API animations do not
     * count as user moves, and the next refresh only clears it instead of searching.
     */
    private var markerTapped = false
    /**
     * Set when a store is picked from the list. Like markerTapped, it makes the next refresh clear
     * the flags instead of searching.
     */
    private var storeListScrolled = false
    /**
     * Last list position passed to onStoreSelected. setStoreListVisible scrolls back to it when
     * the list sheet is shown again, unless it is 0.
     */
    private var scrollPosition = 0
    private var stockCheck = false
    /**
     * The four sheet behaviors are assigned in initBottomSheets. setupBottomSheetCallbacks checks
     * each one with isInitialized before attaching callbacks.
     */
    private lateinit var storeListSheetBehavior: BottomSheetBehavior<*>
    private lateinit var noStoresSheetBehavior: BottomSheetBehavior<*>
    private lateinit var storeDetailsSheetBehavior: BottomSheetBehavior<*>
    private lateinit var storeClosedStoreSheetBehavior: BottomSheetBehavior<*>
    private var googleMap: GoogleMap? = null
    private var productName = ""
    private var favouriteStoreView: String? = null
    private lateinit var toolbarViewModel: IconButtonViewModel
    private var productImageUrl = ""
    private var regional = false
    /**
     * Remembers which store-list behavior already has callbacks. setupFilters can run again
     * through setFilterVisible(true), and without this guard every run would stack another set of
     * sheet callbacks.
     */
    private var sheetCallbacksOwner: BottomSheetBehavior<*>? = null
    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being constructed, before it is created, which the Activity Result API requires. The
     * subfilter result is routed to onFilterResult.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onFilterResult(it)
    }

    /**
     * Receives the granted or denied state for each location permission requested in
     * requestLocationPermission.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionsResult(it)
    }

    /**
     * Assigned only in addDetailsMarker. animateDetailsMarkerIn reads it and would throw if it ran
     * before the first details marker was added.
     */
    internal lateinit var detailsMarker: Marker
    /**
     * Keyed by store id, which is the same string stored as each marker's snippet, plus the
     * "marker_details" key for the details marker. zoomToStores fits its bounds to these entries,
     * fadeMarkers animates them, and clearMap empties them together with the map.
     */
    private val markers: MutableMap<String, Marker> = HashMap()

    override fun getLayoutId(): Int = R.layout.product_list
    override fun createPresenter(): BasePresenter<*, *> = presenter
    override fun setBinding(binding: ProductListBinding) {
        this.binding = binding
    }

    /**
     * Copies the bundle into fields and locals, using defaults when the bundle is missing. It then
     * shows the loading state and starts the presenter with the parsed values, unless the
     * presenter already reports open details.
     */
    override fun readArguments() {
        var lat = 0.0
        var lon = 0.0
        var search = ""
        // This local stockCheck shadows the field. The field is updated only inside the let block,
        // so with no arguments the field keeps its false default.
        var stockCheck = false
        var productId = ""
        var favouriteStoreView = ""
        val bundle = arguments
        bundle?.let {
            lat = it.getDouble("ARGUMENT_LAT", 0.0)
            lon = it.getDouble("ARGUMENT_LON", 0.0)
            search = it.getString("ARGUMENT_SEARCH", "")
            productId = it.getString("", "")
            favouriteStoreView = it.getString("ARGUMENT_FAVOURITE_STORE_VIEW", "")
            stockCheck = it.getBoolean("IS_STOCK_CHECK", false)
            productName = it.getString("product_name", "")
            regional = it.getBoolean("is_regional", false)
            productImageUrl = it.getString("productImageUrl", "")
            this.favouriteStoreView = favouriteStoreView
            this.stockCheck = stockCheck
        }
        // Marks the first load so that an empty first result in zoomToStores offers the refresh
        // button.
        initialLoad = true
        showState(BasePresenter.ScreenState.LOADING)
        if (!presenter.isDetailsOpen())
            // Skipped while details are open so that the presenter's current state is not
            // overwritten by a new search.
            presenter.init(search, lat, lon, favouriteStoreView, productId, stockCheck, productName,productImageUrl)
    }

    /**
     * Setup continues even when Play services are missing. The dialog's button is the only thing
     * that leaves the screen, through navigateBack.
     */
    override fun setupViews() {
        super.setupViews()
        if (!isPlayServicesAvailable(requireContext())) {
            AldiDialogFactory.showDefaultDialog(requireActivity(), getString(R.string.iap_store_destination_sdk_error_header),
                    getString(R.string.iap_store_destination_sdk_error_body),
                    getString(R.string.ok_dialog_data)) { onSdkErrorDialogClick(it) }
        }
        // initToolbar assigns the lateinit toolbarViewModel, so it has to run before
        // setToolbarViewModel and before any toolbar setter.
        initToolbar()
        setToolbarViewModel(toolbarViewModel)
        initBottomSheets()
        binding.storesMap.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // avoid animating views that disappear from the opening times layout
        val layoutTransition = LayoutTransition()
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        // After each opening-times layout change, accessibility focus moves to the day container,
        // so screen reader users land on the hours that just appeared or changed.
        layoutTransition.addTransitionListener(object : LayoutTransitionListener() {
            override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
                ViewUtils.requestAccessibilityFocus(binding.storesList.dayContainer)
            }
        })
        binding.storesList.openingLayout.layoutTransition = layoutTransition
        binding.setSearchText(getString(R.string.iap_search_location_title))
        binding.storeDetails.text = getString(R.string.iap_details_label_x_items)
        binding.noStoresFound.titleText.text = getString(R.string.iap_search_location_refresh_map)
        binding.storesList.closingTimeView.text = getString(R.string.iap_store_services)
        binding.refreshButton.setText(getString(R.string.iap_search_location_refresh_location))
        binding.setErrorMessage(getString(R.string.iap_store_location_failed))
        // The map comes last, so the views its callbacks touch are already configured when
        // onMapReady runs.
        initMap()
    }

    /**
     * Wires the filter bar, the detail click handlers, the toolbar actions and the sheet
     * callbacks. This can run more than once through setFilterVisible(true), so each step either
     * replaces its listener or guards against duplicates.
     */
    override fun setupFilters() {
        super.setupFilters()
        binding.sortFilterBar.setSortFilterListener(object : SortFilterBar.SortFilterListener {
            override fun onSortClicked() {
            }

            override fun onFilterClicked() {
                presenter.onFilterClicked()
            }
        })
        setupStoreClickListeners()
        setToolbarActions(createMapNavigationCallback())
        setupBottomSheetCallbacks()
        binding.storesList.phoneNumberText.setOnClickListener { onPhoneClick(it) }
        // Regional products hide the favourite controls in both detail sheets, whatever
        // setFavouriteVisible is later asked to do.
        if (regional) {
            binding.storesList.favouriteButton.hide()
            binding.storesList.actionText.hide()
            binding.closedStoreDetails.catalogLink.hide()
            binding.closedStoreDetails.infoIcon.hide()
        }
        // The stock section is shown only for stock checks. showStoreDetailsSheet applies the same
        // rule again each time it fills the sheet.
        binding.storesList.stockBinding.root.visibility = if (stockCheck) View.VISIBLE else View.GONE
    }

    private fun setupStoreClickListeners() {
        binding.storesList.favouriteButton.setOnClickListener { onFavouriteButtonClick(it) }
        binding.closedStoreDetails.catalogLink.setOnClickListener { onClosedStoreFavouriteClick(it) }
        binding.storesList.pickupLayout.setOnClickListener { onPhoneLayoutClick(it) }
        // The primary button goes through UiUtils.setClickAction rather than a plain listener and
        // leads to the presenter's directions handling.
        UiUtils.setClickAction(binding.storesList.primaryButton) {
            onDirectionsClick()
        }
        binding.storesList.openingLayout.setOnClickListener { onOpeningTimesClick(it) }
        ViewUtils.setAccessibilityLabel(binding.storesList.openingLayout, getString(R.string.iap_store_list_item_hours))
        binding.storesList.blockingReasonText.hide()
        binding.refreshButton.setOnClickListener { onRefreshLocationClick(it) }
    }

    /**
     * Attaches a behavior to each of the four sheet views and starts them all hidden. The
     * presenter later decides which one to show.
     */
    private fun initBottomSheets() {
        storeListSheetBehavior = BottomSheetBehavior.from(binding.storesMap.footer)
        storeListSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        noStoresSheetBehavior = BottomSheetBehavior.from(binding.noStoresFound.container)
        noStoresSheetBehavior.skipCollapsed = true
        noStoresSheetBehavior.addBottomSheetCallback(object : BottomSheetCallbackAdapter() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any drag on the no-stores sheet is forced back to expanded. Together with
                // skipCollapsed, the user cannot drag this sheet away, and it closes only through
                // setButtons.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    noStoresSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
        noStoresSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeDetailsSheetBehavior = BottomSheetBehavior.from(binding.storesList.scrollView)
        storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeClosedStoreSheetBehavior = BottomSheetBehavior.from(binding.closedStoreDetails.scrollView)
        storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Attaches state callbacks to the store-list, details and closed-store sheets. The guard
     * returns early once the store-list behavior owns callbacks, and because all three are added
     * in the same pass, a repeated setupFilters adds none of them again.
     */
    private fun setupBottomSheetCallbacks() {
        if (::storeListSheetBehavior.isInitialized && sheetCallbacksOwner === storeListSheetBehavior) return
        if (::storeListSheetBehavior.isInitialized) {
            sheetCallbacksOwner = storeListSheetBehavior
            storeListSheetBehavior.addBottomSheetCallback(object : BottomSheetCallbackAdapter() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    // Hiding the list tells the presenter. Any other state hides the refresh
                    // button, so it cannot stay visible while the list is being moved.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        presenter.onStoreListHidden()
                    } else {
                        binding.refreshButton.hide()
                    }
                    // While collapsed, the list's layout is suppressed and layout requests are
                    // deferred. Expanding lifts it again, and showStores also lifts it before
                    // loading new data.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.storesMap.list.suppressLayout(true)
                    }
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.storesMap.list.suppressLayout(false)
                    }
                }
            })
        }
        if (::storeDetailsSheetBehavior.isInitialized) {
            storeDetailsSheetBehavior.addBottomSheetCallback(object : BottomSheetCallbackAdapter() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    // Both detail sheets report expanded and hidden states to the presenter. On
                    // hide, the content scrolls back to the top so the next store opens at its
                    // start.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        presenter.onDetailsSheetExpanded()
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        binding.storesList.scrollView.scrollTo(0, 0)
                        presenter.onDetailsSheetHidden()
                    }
                }
            })
        }
        if (::storeClosedStoreSheetBehavior.isInitialized) {
            storeClosedStoreSheetBehavior.addBottomSheetCallback(object : BottomSheetCallbackAdapter() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        presenter.onDetailsSheetExpanded()
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        binding.closedStoreDetails.scrollView.scrollTo(0, 0)
                        presenter.onDetailsSheetHidden()
                    }
                }
            })
        }
    }

    /**
     * Initializes the map and gets it asynchronously.
     */
    private fun initMap() {
        // MapView needs the host lifecycle forwarded to it. onCreate is called here with no saved
        // state, and the lifecycle overrides below forward the other calls.
        binding.loadingIndicator.mapView.onCreate(null)
        if (activity != null && context != null && requireActivity().applicationContext != null) {
            try {
                // A failed initialize is only logged, and getMapAsync is still requested.
                MapsInitializer.initialize(requireActivity().applicationContext)
            } catch (exception: Exception) {
                Timber.e(exception.localizedMessage)
            }
            binding.loadingIndicator.mapView.getMapAsync { googleMap: GoogleMap -> onMapReady(googleMap) }
        }
    }

    /**
     * Keeps the map, registers this fragment for marker, load, camera and my-location events, and
     * then tells the presenter the map is ready. Location permission is requested only when it is
     * missing and no favourite store id was passed. Otherwise my-location is enabled, but
     * setMyLocationEnabled still checks the permission itself.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.let {
            it.setOnMarkerClickListener(this)
            it.setOnMapLoadedCallback(this)
            it.setOnCameraMoveListener(this)
            it.setOnMyLocationButtonClickListener(this)
            it.setOnCameraMoveStartedListener { reason: Int -> onCameraMoveStarted(reason) }
            presenter.onMapReady()
        }

        // if permissions are not granted ask for those permissions
        if (PermissionChecker.hasLocationPermission(requireContext()) || !PriceHtmlUtils.isNullOrEmpty(favouriteStoreView)) {
            setMyLocationEnabled(true)
        } else {
            requestLocationPermission()
        }

        // set Google map style
        try {
            // setMapStyle returns false when the JSON cannot be parsed, which is logged. A missing
            // raw resource throws NotFoundException, which is caught and logged at debug level.
            val styleSuccess = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                    requireContext(), R.raw.map_style))
            if (!styleSuccess) {
                Timber.e("Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Timber.d(e)
        }
    }

    /**
     * && binds tighter than ||, so a gesture always counts as a user move, while an API animation
     * counts only when no marker was tapped. For example, a tap on a marker triggers the map's own
     * camera animation, which is then ignored.
     */
    private fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
                || reason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION && !markerTapped) {
            cameraMovedByUser = true
        }
    }

    /**
     * The Play services error dialog has only this action, and it leaves the screen.
     */
    private fun onSdkErrorDialogClick(v: View) {
        navigateBack()
    }

    /**
     * Returns true if Google Play services are available on the device.
     * @param context context used to check the Play services availability
     * @return true if available or false otherwise
     */
    private fun isPlayServicesAvailable(context: Context): Boolean =
            com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * The store id is stored as the marker snippet so onMarkerClick can read it back. If the map
     * is not ready yet, addMarker is not called and nothing is recorded.
     */
    private fun addStoreMarker(id: String, bitmapIcon: Bitmap, location: LatLng) {
        val markerOptions = MarkerOptions()
                .position(location)
                .snippet(id)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmapIcon))
        val marker = googleMap?.addMarker(markerOptions)
        marker?.let {
            markers[id] = it
        }
    }

    /**
     * Fades the details marker from opaque to transparent over 300 ms. The listener is added right
     * after start, and the end of the animation is handed to MapDetailsAnimationListener with this
     * fragment.
     */
    private fun animateDetailsMarkerIn() {
        val markerFade = ObjectAnimator.ofFloat(detailsMarker, "alpha", 1f, 0f)
        markerFade.duration = 300L
        markerFade.start()
        markerFade.addListener(MapDetailsAnimationListener(this))
    }

    /**
     * Requests the fine and coarse location permissions.
     */
    private fun requestLocationPermission() {
        permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    /**
     * My-location is enabled only when every requested permission was granted. all() is also true
     * for an empty result map, but setMyLocationEnabled rechecks the permission before changing
     * anything.
     */
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        val areAllGranted = result.entries.all { it.value }
        if (areAllGranted) {
            setMyLocationEnabled(true)
        }
    }

    /**
     * Dials whatever the phone text view currently shows, prefixed with "tel:". ACTION_DIAL opens
     * the dialer with the number filled in and does not place the call.
     */
    private fun onPhoneClick(v: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        val uri = String.format("%s%s", "tel:", binding.storesList.phoneNumberText.text.toString())
        dialIntent.data = Uri.parse(uri)
        startActivity(dialIntent)
    }

    private fun onPhoneLayoutClick(v: View) {
        presenter.onPhoneClicked()
    }

    private fun onDirectionsClick() {
        presenter.onDirectionsClicked()
    }

    private fun onOpeningTimesClick(v: View) {
        presenter.onOpeningTimesClicked()
    }

    /**
     * Waits one second on the main looper before refreshing, so the search uses the camera
     * position from after that delay.
     */
    private fun onRefreshLocationClick(v: View) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            refreshStoresForMapCenter()
        }, 1000)
    }

    /**
     * Runs a new search at the camera center only when no marker tap or list selection happened
     * since the last refresh. Otherwise it just clears both flags, so the next press searches. For
     * example, tap a marker and then press refresh: the first press only resets the flags.
     */
    private fun refreshStoresForMapCenter() {
        binding.refreshButton.hide()
        binding.refreshButton.disable()
        // Once the user refreshes by hand, an empty result no longer shows the refresh button
        // automatically.
        initialLoad = false
        if (!markerTapped && !storeListScrolled) {
            pendingInitialZoom = false
            val location = googleMap?.cameraPosition?.target
            val lng = googleMap?.cameraPosition?.target?.longitude
            if (location != null && lng != null) {
                // make a new search with new location picked from the map
                presenter.searchAtLocation(location.latitude, lng)
            }
        } else {
            markerTapped = false
            storeListScrolled = false
        }
    }

    private fun onFavouriteButtonClick(v: View) {
        presenter.onFavouriteClicked()
    }

    private fun onClosedStoreFavouriteClick(v: View) {
        presenter.onFavouriteClicked()
    }

    /**
     * Sets a spoken status on the given view. A selected store with the flag set is announced as
     * closing soon together with the time left. Any other selected store is announced as open with
     * its closing time. An unselected store is announced as closed with its time.
     */
    private fun announceStoreStatus(storeDetails: StoreDetails, view: View) {
        if (storeDetails.isSelected) {
            // StoreDetailViewMapper fills isDeliveryAvailable from the closing-soon flag
            // (isDisplayAfterClosingMessage, StoreListItem.isClosingSoon in the list).
            if (storeDetails.isDeliveryAvailable) {
                val description = String.format(getString(R.string.iap_accessibility_for),
                        getString(R.string.store_closing_soon_status), getString(R.string.store_closes_in_format, storeDetails.time))
                ViewUtils.setContentDescription(view, description)
            } else {
                val description = String.format(getString(R.string.iap_accessibility_for),
                        getString(R.string.store_open_status), getString(R.string.store_closes_at) + " " + storeDetails.time)
                ViewUtils.setContentDescription(view, description)
            }
        } else {
            val description = String.format(getString(R.string.iap_accessibility_for),
                    getString(R.string.iap_store_list_item_closed), storeDetails.time)
            ViewUtils.setContentDescription(view, description)
        }
    }

    /**
     * Called by the adapter. The selection counts as a list interaction for the next refresh, and
     * the position is kept for restoring the scroll in setStoreListVisible.
     */
    override fun onStoreSelected(position: Int) {
        storeListScrolled = true
        scrollPosition = position
        binding.refreshButton.hide()
        binding.refreshButton.disable()
        presenter.onStoreSelected(position)
    }

    /**
     * The first call builds the adapter with the stock-check settings. Later calls keep that
     * adapter and only replace its stores and product name. The product name is passed only for
     * stock checks and is "" otherwise.
     */
    override fun showStores(stores: List<StoreListItem>) {
        if (storeAdapter == null) {
            storeAdapter = StoreListAdapter(stores,
                    this,
                    stockCheck,
                    if (stockCheck) productName else "",
                    productImageUrl)
            binding.storesMap.list.adapter = storeAdapter
        } else {
            // The list stays layout-suppressed while the sheet is collapsed. Suppression is lifted
            // first so the new data is actually laid out.
            if (binding.storesMap.list.isLayoutSuppressed) {
                binding.storesMap.list.suppressLayout(false)
            }
            storeAdapter?.setStores(stores)
            storeAdapter?.setProductName(if (stockCheck) productName else "")
        }
    }

    /**
     * Fills the closed-store sheet. With accessibility on, it opens expanded and the details sheet
     * collapses. The sheet is made non-hideable so it stays until resetSheets allows hiding again.
     */
    override fun showStoreDetails(storeDetails: StoreDetails) {
        val accessibilityEnabled: Boolean = ViewUtils.isAccessibilityEnabled(requireContext())
        if (accessibilityEnabled) {
            storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.closedStoreDetails.setItem(storeDetails)
        if (!storeDetails.storeDistance.isNullOrEmpty()) {
            // The distance is shown after a bullet character, for example "• 2 km". It is left
            // untouched when the distance is null or empty, so the previous text stays.
            binding.closedStoreDetails.textView2.text = String.format("%s %s", "\u2022", storeDetails.storeDistance)
        }
        updateFavouriteButton(storeDetails.isFavourite, storeDetails.isDeliveryAvailable)
        storeClosedStoreSheetBehavior.isHideable = false
        val storeLabel: String = getString(CountryResourceMapper.getLabelResId(storeDetails.isocode, storeDetails.storeType))
        val storeEntity = storeDetails.storeEntity
        // Without a store entity, the address parts become empty strings, so the title and city
        // lines still format and only lack the address.
        val line1 = if (storeEntity != null) storeEntity.line1 else ""
        val postalCode = if (storeEntity != null) storeEntity.postalCode else ""
        val town = if (storeEntity != null) storeEntity.town else ""
        val title: String = String.format(getString(R.string.iap_map_store_info_store_with_type), storeLabel, line1)
        val info: String = String.format(getString(R.string.iap_map_store_info_city_with_address), postalCode, town)
        binding.closedStoreDetails.textView3.text = title
        binding.closedStoreDetails.priceText.text = info
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openProductDetails(productCode: String) {
        // Runs only while the fragment is attached. It finishes the host activity, sets the fade
        // transition, and then navigates to the product details for the given code.
        if (isAdded) {
            requireActivity().finish()
            PermissionChecker.overrideTransition(requireActivity(), 0, R.anim.fade_in, R.anim.fade_out)
            navigateToFragment(ProductDetailsFragment.newInstance(productCode), "ProductDetailsPageFragment", false)
        }
    }

    /**
     * Animates the camera to the point at the given zoom. Before the map is ready this does
     * nothing.
     */
    override fun moveCamera(lat: Double, lng: Double, zoom: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
    }

    /**
     * With markers present, it fits the camera to the bounds of all markers with 100 px padding.
     * Outside stock checks, the fitted area is the screen width by the screen height minus the
     * list peek, so stores are not hidden under the sheet. For example, 2000 px screen height and
     * 300 px peek give a 1700 px map height.
     */
    override fun zoomToStores(lat: Double, lng: Double) {
        if (pendingInitialZoom) {
            moveCamera(lat, lng, 11f)
            pendingInitialZoom = false
        } else {
            val builder = LatLngBounds.Builder()
            for (entry in markers.entries) {
                builder.include(entry.value.position)
            }
            // LatLngBounds.Builder.build throws when no point was included, which is why the empty
            // case takes the other branch.
            if (markers.size >= 1) {
                val bounds = builder.build()
                val widthPixels = resources.displayMetrics.widthPixels
                val heightPixels = resources.displayMetrics.heightPixels
                val mapHeight = heightPixels - storeListSheetBehavior.peekHeight
                val cameraUpdate: CameraUpdate = if (stockCheck) {
                    CameraUpdateFactory.newLatLngBounds(bounds, 100)
                } else {
                    CameraUpdateFactory.newLatLngBounds(bounds, widthPixels, mapHeight, 100)
                }
                // The camera update runs from a map-loaded callback rather than right away, so the
                // bounds are applied after the map has loaded.
                googleMap?.let { map ->
                    map.setOnMapLoadedCallback { map.animateCamera(cameraUpdate) }
                }
            } else {
                // With no markers, it centers on the given point at zoom 12, and on the first load
                // it also offers the refresh button.
                moveCamera(lat, lng, 12f)
                if (initialLoad) {
                    showRefreshLocationButton()
                }
            }
        }
    }

    /**
     * Uses the position-style bitmap for the store's country and type. The number argument does
     * not change the icon.
     */
    override fun showStoreMarkerWithNumber(id: String, number: String, lat: Double, lng: Double, isoCode: String, storeType: String) {
        val bitmapIcon: Bitmap = createPositionMarkerBitmap(isoCode, storeType)
        val location = LatLng(lat, lng)
        addStoreMarker(id, bitmapIcon, location)
    }

    /**
     * Builds the highlighted marker for the selected store. When addLogo is true it uses the logo
     * drawable, otherwise the flag drawable. The marker starts transparent and hidden, fades in
     * over 300 ms, and becomes visible only when the fade ends.
     */
    override fun addDetailsMarker(addLogo: Boolean, lat: Double, lng: Double, isoCode: String, storeType: String) {
        val bitmapIcon = if (addLogo) createDetailsMarkerBitmap(isoCode, storeType) else createLogoMarkerBitmap(isoCode, storeType)
        val markerOptions = MarkerOptions()
                .position(LatLng(lat, lng))
                .snippet("marker_details")
                .alpha(0f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmapIcon))
        detailsMarker = googleMap?.addMarker(markerOptions) ?: detailsMarker
        detailsMarker.isVisible = false
        // Stored under a fixed key so that fadeMarkers, zoomToStores and updateDetailsMarkerIcon
        // treat it like the store markers.
        markers["marker_details"] = detailsMarker
        val markerFade = ObjectAnimator.ofFloat(detailsMarker, "alpha", 0f, 1f)
        markerFade.duration = 300L
        markerFade.start()
        markerFade.addListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                detailsMarker.isVisible = true
            }
        })
    }

    /**
     * Fades every recorded marker over 300 ms, from 0 to 1 when visible is true and from 1 to 0
     * when it is false. Each marker gets its own MarkerFadeAnimationListener with its entry and
     * target values.
     */
    override fun fadeMarkers(visible: Boolean) {
        val startAlpha = if (visible) 0f else 1f
        val endAlpha = if (visible) 1f else 0f
        for (entry in markers.entries) {
            val markerFade = ObjectAnimator.ofFloat(entry.value, "alpha", startAlpha, endAlpha)
            markerFade.duration = 300L
            markerFade.start()
            markerFade.addListener(MarkerFadeAnimationListener(entry, endAlpha, visible))
        }
    }

    /**
     * Swaps the details marker icon with the same logo-or-flag rule as addDetailsMarker. It does
     * nothing if no details marker is recorded.
     */
    override fun updateDetailsMarkerIcon(addLogo: Boolean, isoCode: String, storeType: String) {
        val marker = markers["marker_details"]
        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(if (addLogo) createDetailsMarkerBitmap(isoCode, storeType) else createLogoMarkerBitmap(isoCode, storeType)))
    }

    /**
     * Shows the loading-error dialog only while the activity exists and is not finishing. Retry
     * calls openProductDetails again with the same id.
     */
    override fun showProductDialog(productId: String) {
        if (activity != null && !requireActivity().isFinishing) {
            val productListDialog = AldiDialogFactory.createPrimaryOnlyDialog(
                    requireActivity(),
                    getString(R.string.iap_dialog_data_loading_error_title),
                    getString(R.string.iap_dialog_data_loading_error_description),
                    getString(R.string.iap_product_loading_error_retry_button)) { onProductRetry(productId) }
            productListDialog.show()
        }
    }

    private fun onProductRetry(productId: String) {
        openProductDetails(productId)
    }

    /**
     * The share text combines the country and store-type label with the given address and is
     * offered through a chooser.
     */
    override fun shareStore(storeDetails: StoreDetails, address: String) {
        val storeName: String = resources.getString(CountryResourceMapper.getLabelResId(storeDetails.isocode, storeDetails.storeType))
        val subject: String = getString(R.string.iap_store_share_subject)
        val body: String = getString(R.string.iap_store_share_body, storeName, address)
        val intent: Intent = ShareIntents.createShareIntent(subject, body)
        requireContext().startActivity(Intent.createChooser(intent, getString(R.string.iap_product_details_share)))
    }

    override fun setToolbarTitle(screenTitle: String) {
        toolbarViewModel.text = screenTitle
    }

    /**
     * MapView lifecycle forwarding, needed for the map to render and release its resources.
     */
    override fun onResume() {
        super.onResume()
        binding.loadingIndicator.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.loadingIndicator.mapView.onPause()
    }

    /**
     * Clears the shared camera flag, so a later instance does not start with a stale user-move
     * state.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.loadingIndicator.mapView.onDestroy()
        cameraMovedByUser = false
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.loadingIndicator.mapView.onLowMemory()
    }

    override fun setGesturesEnabled(enabled: Boolean) {
        googleMap?.uiSettings?.setAllGesturesEnabled(enabled)
    }

    override fun focusAccessibilityHeader() {
        ViewUtils.requestAccessibilityFocus(binding.storesList.bannerView)
    }

    /**
     * The favourite state is shown on one of two controls. Without the flag it updates the details
     * sheet button. With the flag it updates the closed-store link, which is enabled with the
     * chosen icon only for favourites. For example, not favourite with the flag set gives a
     * disabled link with the disabled heart icon.
     */
    override fun updateFavouriteButton(isFavourite: Boolean, isDeliveryAvailable: Boolean) {
        if (context == null) return
        val iconRes: Int
        val textRes: Int
        if (isFavourite) {
            textRes = R.string.iap_map_remove_from_favourite_store
            iconRes = R.drawable.ic_ai_il_heart_red
        } else {
            textRes = R.string.iap_map_set_favourite
            iconRes = R.drawable.ic_ai_tb_heart_border
        }
        if (!isDeliveryAvailable) {
            binding.storesList.favouriteButton.setIcon(iconRes)
            binding.storesList.favouriteButton.setText(getString(textRes))
            ViewUtils.setAccessibilityInfo(binding.storesList.favouriteButton, true, ViewUtils.ButtonType.BUTTON.value, getString(textRes))
            binding.storesList.favouriteButton.isPressed = false
        } else {
            if (isFavourite) {
                binding.closedStoreDetails.catalogLink.enable()
                binding.closedStoreDetails.catalogLink.setIcon(iconRes)
            } else {
                binding.closedStoreDetails.catalogLink.disable()
                binding.closedStoreDetails.catalogLink.setIcon(R.drawable.ic_ai_tb_heart_border_disabled)
            }
            binding.closedStoreDetails.catalogLink.setText(this.getString(textRes))
            binding.closedStoreDetails.catalogLink.contentDescription = this.getString(textRes)
            ViewUtils.setAccessibilityInfo(binding.closedStoreDetails.catalogLink, true, ViewUtils.ButtonType.BUTTON.value, getString(textRes))
        }
    }

    /**
     * Makes both detail sheets hideable before hiding them, because the details paths set them to
     * non-hideable and the hide would not take effect otherwise. It then redraws the list and
     * clears the comments.
     */
    override fun resetSheets() {
        storeDetailsSheetBehavior.isHideable = true
        storeClosedStoreSheetBehavior.isHideable = true
        storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeAdapter?.notifyDataSetChanged()
        hideComments()
    }

    /**
     * A visible list is made non-hideable, and the refresh button and shared camera flag are
     * cleared. For stock checks with more than one store, a taller peek height is used and the
     * binding's loading flag is set to true. With one store or none, the default peek is kept.
     */
    override fun setStoreListVisible(visible: Boolean) {
        storeListSheetBehavior.isHideable = !visible
        binding.storesMap.footer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.refreshButton.hide()
        cameraMovedByUser = false
        var peekHeight = resources.getDimension(R.dimen.store_list_peek_height).toInt()
        binding.setIsLoading(false)
        if (stockCheck) {
            if (storeAdapter != null && storeAdapter!!.itemCount > 1) {
                peekHeight = resources.getDimension(R.dimen.store_list_peek_height_with_title).toInt()
                binding.setIsLoading(true)
            }
        }
        if (visible) {
            storeListSheetBehavior.peekHeight = peekHeight
            resetToolbar()
            setMyLocationEnabled(true)
            // Scrolls back to the last chosen store. Position 0 needs no scroll.
            if (scrollPosition != 0) {
                binding.storesMap.list.smoothScrollToPosition(scrollPosition)
            }
        } else {
            storeListSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * When any store is selected, the subtitle suggests switching store for stock checks or
     * refreshing the map otherwise. If none is selected, an alternative message is shown. The
     * sheet is expanded only for search-driven calls.
     */
    override fun setButtons(fromSearch: Boolean, anySelected: Boolean) {
        var messageResId = 0
        if (anySelected) {
            messageResId = if (stockCheck) R.string.iap_search_location_none_switch_store else R.string.iap_search_location_none_refresh_map
        }
        if (anySelected) {
            binding.noStoresFound.subtitleText.text = getString(messageResId)
        } else {
            binding.noStoresFound.subtitleText.text = getString(R.string.iap_search_location_alternative)
        }
        noStoresSheetBehavior.state = if (fromSearch) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }

    override fun setToolbarRightIconVisible(visible: Boolean) {
        toolbarViewModel.rightIconVisible = visible
    }

    /**
     * Only clears the title while loading. The title is set again elsewhere through
     * setToolbarTitle.
     */
    override fun setLoadingTitle(loading: Boolean) {
        if (loading) {
            setToolbarTitle("")
        }
    }

    override fun setArrowRotation(rotation: Float) {
        binding.storesList.clockIcon.rotation = rotation
    }

    /**
     * Starts the details marker fade-out 300 ms later on the main looper.
     */
    override fun animateDetailsMarker() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ animateDetailsMarkerIn() }, 300)
    }

    /**
     * Hiding the days returns focus to the opening-times row and resets its label to the
     * show-hours text.
     */
    override fun hideOpeningTimes() {
        binding.storesList.dayContainer.hide()
        ViewUtils.requestAccessibilityFocus(binding.storesList.openingLayout)
        ViewUtils.setAccessibilityLabel(binding.storesList.openingLayout, getString(R.string.iap_store_list_item_hours))
    }

    /**
     * Showing the days moves focus to the first day row and relabels the row as the hide-hours
     * action.
     */
    override fun showOpeningTimes() {
        binding.storesList.dayContainer.show()
        ViewUtils.requestAccessibilityFocus(binding.storesList.dayContainer.getChildAt(0))
        ViewUtils.setAccessibilityLabel(binding.storesList.openingLayout, getString(R.string.iap_store_list_item_hours_hide_title))
    }

    override fun showStoreMarker(id: String, lat: Double, lng: Double, isoCode: String, storeType: String) {
        val bitmapIcon: Bitmap = createStoreMarkerBitmap(isoCode, storeType)
        val location = LatLng(lat, lng)
        addStoreMarker(id, bitmapIcon, location)
    }

    /**
     * A valid store gets the store icon, and any other gets the position bitmap. The list position
     * argument does not affect the icon.
     */
    override fun updateStoreMarkerIcon(storeId: String, listPosition: String, isValid: Boolean, isoCode: String, storeType: String) {
        val marker = markers[storeId]
        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(if (isValid) createStoreMarkerBitmap(isoCode, storeType) else createPositionMarkerBitmap(isoCode, storeType)))
    }

    override fun setupStoresList() {
        ViewUtils.setupListAccessibility(binding.storesMap.list)
        ViewUtils.setAccessibilityInfo(binding.storesList.primaryButton, true, ViewUtils.ButtonType.BUTTON.value, getString(R.string.iap_search_location_title))
        ViewUtils.setAccessibilityLabel(binding.storesList.openingLayout, getString(R.string.iap_store_list_item_hours))
    }

    override fun reloadContent() {
        presenter.reload()
    }

    /**
     * The refresh button appears only while the camera was moved by the user and refreshing is
     * allowed. Every other camera move hides and disables it.
     */
    override fun onCameraMove() {
        if (cameraMovedByUser && isRefreshAllowed) {
            binding.refreshButton.show()
            binding.refreshButton.enable()
        } else {
            binding.refreshButton.hide()
            binding.refreshButton.disable()
        }
    }

    /**
     * Refresh is allowed only with the details sheet hidden, and with either the list collapsed or
     * the no-stores sheet showing. For example, an expanded list with no no-stores sheet gives
     * false.
     */
    private val isRefreshAllowed: Boolean
        get() = storeDetailsSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
                && (storeListSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
                || noStoresSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN)

    override fun trackStoreSearch(searchTerm: String) {
        SearchAnalytics.trackNullSearch("Search Stores", searchTerm)
    }

    /**
     * One search report results in two analytics events with the same result count.
     */
    override fun trackStoreSearchResults(searchTerm: String, resultCount: Int) {
        SearchAnalytics.trackInternalSearchStores(searchTerm, resultCount)
        SearchAnalytics.trackShowAllStores(resultCount)
    }

    override fun trackDefaultStore(storeId: String?, isDefault: Boolean) {
        StoreAnalytics.trackDefaultStore(storeId, isDefault)
    }

    override fun trackShare() {
        SocialAnalytics.trackSocialShare()
    }

    /**
     * Shows a dialog whose confirm action reaches presenter.onAlertConfirmed. Nothing happens
     * while the fragment has no activity.
     */
    override fun showProgress() {
        if (activity != null) {
            val progressDialog = AldiDialogFactory.createTitledSecondaryDialog(
                    requireActivity()) { onCloseAlertConfirmed() }
            progressDialog.show()
        }
    }

    /**
     * The phone row, icon, divider and click area are shown together, and only when visible is
     * true and the number is not empty.
     */
    override fun showPhoneNumber(visible: Boolean, phoneNumber: String) {
        if (visible && phoneNumber.isNotEmpty()) {
            binding.storesList.phoneNumberText.show()
            binding.storesList.phoneIcon.show()
            binding.storesList.divider8.show()
            binding.storesList.pickupLayout.show()
        } else {
            binding.storesList.phoneNumberText.hide()
            binding.storesList.phoneIcon.hide()
            binding.storesList.divider8.hide()
            binding.storesList.pickupLayout.hide()
        }
    }

    override fun dialPhone(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    private fun onCloseAlertConfirmed() {
        presenter.onAlertConfirmed()
    }

    override fun trackStoreResultClick(position: Int, storeName: String, storeStockIndicator: String) {
        SearchAnalytics.trackStoreResultClicked(position, storeName, storeStockIndicator)
    }

    /**
     * Regional products keep the favourite controls hidden even when visible is true.
     */
    override fun setFavouriteVisible(visible: Boolean) {
        if (regional || !visible) {
            binding.storesList.favouriteButton.hide()
            binding.storesList.actionText.hide()
            binding.closedStoreDetails.catalogLink.hide()
            binding.closedStoreDetails.infoIcon.hide()
        } else {
            binding.storesList.favouriteButton.show()
            binding.storesList.actionText.show()
            binding.closedStoreDetails.catalogLink.show()
            binding.closedStoreDetails.infoIcon.show()
        }
    }

    /**
     * Removes any earlier favourite message with the same id first, so repeated toggles do not
     * stack messages, and then shows the added or removed text.
     */
    override fun showFavouriteStoreMessage(isFavourite: Boolean) {
        setMessageVisibility("favourite_store_message_id", false)
        if (isFavourite) {
            showMessage("favourite_store_message_id", InfoMessageContainer.MessageType.INFO, getString(R.string.favourite_store_added_message), null, 4000)
        } else {
            showMessage("favourite_store_message_id", InfoMessageContainer.MessageType.INFO, getString(R.string.favourite_store_removed_message), null, 4000)
        }
    }

    override fun setFilterLoading(loading: Boolean) {
        if (loading) {
            ViewAnimations.fadeInAndShowOnStart(binding.sortFilterBar)
        } else {
            ViewAnimations.fadeOutToGone(binding.sortFilterBar)
        }
    }

    /**
     * Enabling the bar reruns setupFilters, which also reattaches the detail handlers. Disabling
     * it only drops the filter listener.
     */
    override fun setFilterVisible(visible: Boolean) {
        binding.sortFilterBar.setEnabledState(visible)
        binding.sortFilterBar.resetFilterTextColor()
        if (visible) {
            setupFilters()
        } else {
            binding.sortFilterBar.setSortFilterListener(null)
        }
    }

    override fun setFilterButtonVisible(visible: Boolean) {
        if (visible) {
            binding.sortFilterBar.show()
        } else {
            binding.sortFilterBar.hide()
        }
    }

    /**
     * The result is used only when it is OK, carries data and contains the selected-filters extra.
     * On API 33 and above the typed getParcelableExtra overload is used, and the older one below
     * that.
     */
    private fun onFilterResult(result: ActivityResult) {
        val data = result.data
        if (data != null && result.resultCode == Activity.RESULT_OK && data.hasExtra("EXTRA_SELECTED_FILTERS")) {
            val selectionFacet = if (PermissionChecker.isSdkAtLeast33()) data.getParcelableExtra("EXTRA_SELECTED_FILTERS", SelectionFacet::class.java) else data.getParcelableExtra<SelectionFacet>("EXTRA_SELECTED_FILTERS")
            if (selectionFacet != null) {
                presenter.onFilterSelected(selectionFacet)
            }
        }
    }

    override fun openSubfilter(filter: SelectionFacet) {
        filterLauncher.launch(CheckboxSubfilterActivity.createIntent(requireContext(), filter))
    }

    /**
     * Stock checks hand the filter to the presenter with their own title. Otherwise the checkbox
     * subfilter screen opens, and its result returns through filterLauncher.
     */
    override fun openStoreFilter(filter: SelectionFacet) {
        filter.setLabel(getString(R.string.store_filter_title))
        if (stockCheck) {
            presenter.openStockCheckFilter(getString(R.string.stock_check_filter_title), filter)
        } else {
            filterLauncher.launch(CheckboxSubfilterActivity.createIntent(requireContext(), filter))
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Closing progress leaves the screen through navigateBack.
     */
    override fun hideProgress() {
        navigateBack()
    }

    override fun setToolbarBackVisible(visible: Boolean) {
        toolbarViewModel.highlighted = visible
    }

    /**
     * Blank comments are ignored and leave the previous text in place. hideComments is what clears
     * it.
     */
    override fun showComment(comment: String) {
        if (comment.trim().isNotEmpty()) {
            binding.closedStoreDetails.textView.show()
            binding.closedStoreDetails.textView.text = comment
        }
    }

    override fun showStoreComment(comment: String) {
        if (comment.trim().isNotEmpty()) {
            binding.storesList.blockingReasonText.show()
            binding.storesList.divider9.show()
            binding.storesList.blockingReasonText.text = comment
        }
    }

    override fun hideComments() {
        binding.storesList.blockingReasonText.hide()
        binding.storesList.divider9.hide()
        binding.closedStoreDetails.textView.hide()
    }

    /**
     * Fills the open-store details sheet, which opens expanded when accessibility is on and
     * collapsed otherwise. It sets the title and address lines, the favourite state, the bound
     * detail data, the services and days lists, and the spoken descriptions, then hides views this
     * sheet does not use.
     */
    override fun showStoreDetailsSheet(storeDetails: StoreDetails) {
        val storeLabel: String = getString(CountryResourceMapper.getLabelResId(storeDetails.isocode, storeDetails.storeType))
        val accessibilityEnabled: Boolean = ViewUtils.isAccessibilityEnabled(requireContext())
        if (accessibilityEnabled) {
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val line1: String
        val postalcode: String
        val storeCity: String
        if (storeDetails.storeEntity != null) {
            line1 = storeDetails.storeEntity?.line1.toString()
            postalcode = storeDetails.storeEntity?.postalCode.toString()
            storeCity = storeDetails.storeEntity?.town.toString()
        } else {
            line1 = ""
            postalcode = ""
            storeCity = ""
        }
        val title: String = String.format(getString(R.string.iap_map_store_info_store_with_type), storeLabel, line1)
        val info: String = String.format(getString(R.string.iap_map_store_info_city_with_address), postalcode, storeCity)
        binding.storesList.titleView.text = title
        binding.storesList.addressText.text = info
        updateFavouriteButton(storeDetails.isFavourite, storeDetails.isDeliveryAvailable)
        binding.storesList.setDetail(storeDetails)
        binding.storesList.serviceContainer.bindItems(90, storeDetails.services, R.layout.view_card_icon_text)
        binding.storesList.dayContainer.bindItems(60, storeDetails.days, R.layout.view_card_icon_text_column)
        announceStoreStatus(storeDetails, binding.storesList.stockContainer)
        announceStoreStatus(storeDetails, binding.storesList.openingLayout)
        ViewUtils.setContentDescription(binding.storesList.favouriteLayout, storeDetails.address)
        ViewUtils.setAccessibilityInfo(binding.storesList.pickupLayout, true, ViewUtils.ButtonType.BUTTON.value, storeDetails.phoneNumber)
        // Gives each day row a spoken description. This relies on bindItems having added one child
        // per day in the same order, so child i matches days[i].
        var i = 0
        val len = storeDetails.days.size
        while (i < len) {
            val description: String
            val view = binding.storesList.dayContainer.getChildAt(i)
            val day = storeDetails.days[i]
            // An unselected store reads every day as closed. A selected store reads closed only on
            // closed days and the opening hours otherwise.
            description = if (!storeDetails.isSelected || day.isClosed) {
                String.format(getString(R.string.iap_accessibility_for), day.accessibilityDayInWeek, getString(R.string.iap_store_list_item_closed))
            } else {
                String.format(getString(R.string.iap_accessibility_for), day.accessibilityDayInWeek, day.openedHours)
            }
            view.contentDescription = description
            i++
        }
        var service = 0
        val size = storeDetails.services.size
        while (service < size) {
            val view = binding.storesList.serviceContainer.getChildAt(service)
            // Services are lowercased with Locale.ROOT, so the description does not change with
            // the device language.
            val description = storeDetails.services[service].lowercase(Locale.ROOT)
            view.contentDescription = description
            service++
        }
        binding.refreshButton.hide()
        if (!storeDetails.storeDistance.isNullOrEmpty()) {
            binding.storesList.storeTimeView.text = storeDetails.storeDistance
        }
        // These rows are hidden every time the sheet is filled, whatever the store data contains.
        binding.storesList.deliveryLayout.hide()
        binding.storesList.closingView.hide()
        binding.storesList.separatorView.hide()
        binding.storesList.deliveryView.hide()
        binding.storesList.storeTypeText.hide()
        binding.storesList.stockBinding.root.visibility = if (stockCheck) View.VISIBLE else View.GONE
    }

    /**
     * Builds a map link with the destination coordinates and a label made from the store name
     * resource and the address. It starts only when some app can handle the intent, so the tap
     * does nothing when none is installed.
     */
    override fun openDirections(lat: Double, lng: Double, storeName: Int, address: String) {
        val uri = String.format("http://maps.google.com/maps?daddr=%s,%s (%s,%s)&travelmode=driving", lat.toString(), lng.toString(), getString(storeName), address)
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (context != null && context?.packageManager != null && mapIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(mapIntent)
        }
    }

    /**
     * Removes every marker from the map and forgets them, including the details marker entry.
     */
    override fun clearMap() {
        googleMap?.clear()
        markers.clear()
    }

    /**
     * Only while the fragment is visible, the map's bottom padding is animated between two
     * dimensions over 300 ms, and each frame also sets the top padding.
     */
    override fun animateMapPadding(@DimenRes startPaddingRes: Int, @DimenRes endPaddingRes: Int, @DimenRes topPaddingRes: Int) {
        if (isVisible) {
            val paddingAnimator: ValueAnimator = ValueAnimator.ofInt(resources.getDimensionPixelSize(startPaddingRes), resources.getDimensionPixelSize(endPaddingRes))
            paddingAnimator.duration = 300
            paddingAnimator.start()
            paddingAnimator.addUpdateListener { valueAnimator: ValueAnimator -> onPaddingAnimationUpdate(topPaddingRes, valueAnimator) }
        }
    }

    private fun onPaddingAnimationUpdate(@DimenRes topPaddingRes: Int, valueAnimator: ValueAnimator) {
        // Each frame sets the top padding to the topPaddingRes dimension and the bottom padding to
        // the animated value.
        googleMap?.setPadding(0, resources.getDimensionPixelSize(topPaddingRes), 0, Integer.parseInt(valueAnimator.animatedValue.toString()))
    }

    override fun trackButtonLinkClick(buttonLinkName: String) {
        StoreAnalytics.trackButtonLinkClick(buttonLinkName)
    }

    /**
     * Records the tap, hides the refresh button and passes the snippet, which holds the store id,
     * to the presenter. Returning false keeps the map's default marker handling. Its camera move
     * is ignored by onCameraMoveStarted because markerTapped is already set.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        markerTapped = true
        binding.refreshButton.hide()
        binding.refreshButton.disable()
        val storeId = marker.snippet
        if (storeId != null) {
            presenter.onMarkerClicked(storeId)
        }
        return false
    }

    override fun onMapLoaded() {
        presenter.onMapLoaded()
    }

    /**
     * The lint check is suppressed because permission is checked through PermissionChecker.
     * Without the map or the permission this does nothing.
     */
    @SuppressLint("MissingPermission")
    override fun setMyLocationEnabled(enable: Boolean) {
        if (googleMap != null && PermissionChecker.hasLocationPermission(requireContext())) {
            googleMap?.isMyLocationEnabled = enable
        }
    }

    /**
     * Offers the refresh button, then returns false so the map still moves to the user's location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        showRefreshLocationButton()
        return false
    }

    private fun showRefreshLocationButton() {
        binding.refreshButton.show()
        binding.refreshButton.enable()
    }

    /**
     * Shows an empty dialog model, then builds the toolbar model with a search icon on the left
     * and a close icon on the right that starts hidden. setToolbarRightIconVisible reveals it
     * later.
     */
    private fun initToolbar() {
        val dialogBuilder: DialogBuilder = DialogBuilder.builder().build()
        showViewModel(dialogBuilder)
        val toolbarViewModelBuilder: IconButtonViewModel.Builder = IconButtonViewModel.builder()
                .setBackgroundColor(R.color.store_map_toolbar_background)
                .setLeftIcon(
                        R.drawable.ic_ai_aps_product_search,
                        this.getString(R.string.iap_accessibility_search)
                )
                .setRightIconWithVisibility(
                        R.drawable.ic_ai_ql_close,
                        this.getString(R.string.iap_accessibility_close_top),
                        false
                )
                .setTextColor(R.color.white_text)
        toolbarViewModel = toolbarViewModelBuilder.build()
    }

    /**
     * The logo drawable for the country and store type, used for the details marker when addLogo
     * is true.
     */
    private fun createDetailsMarkerBitmap(isoCode: String, storeType: String): Bitmap {
        return ImageLoader.createDrawableBitmap(context, CountryResourceMapper.getLogoResId(isoCode, storeType))
    }

    private fun createStoreMarkerBitmap(isoCode: String, storeType: String): Bitmap {
        return ImageLoader.createDrawableBitmap(context, CountryResourceMapper.getIconResId(isoCode, storeType))
    }

    /**
     * The returned bitmap is drawn from the flag drawable for the country and store type.
     */
    private fun createLogoMarkerBitmap(isoCode: String, storeType: String): Bitmap {
        val contextThemeWrapper: ContextThemeWrapper = ContextThemeWrapper(context, R.style.Theme_A_Stores_PositionMarker)
        val themeInflater: LayoutInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        val abstractIconTextBinding: AbstractIconTextBinding = DataBindingUtil.inflate<AbstractIconTextBinding>(themeInflater, R.layout.view_abstract_icon_text, binding.coordinator, false)
        val aldiLogo: AppCompatImageView = abstractIconTextBinding.leadingIcon
        aldiLogo.show()
        return ImageLoader.createDrawableBitmap(context, CountryResourceMapper.getFlagResId(isoCode, storeType))
    }

    /**
     * The returned bitmap is drawn from the background drawable for the country and store type.
     */
    private fun createPositionMarkerBitmap(isoCode: String, storeType: String): Bitmap {
        val contextThemeWrapper: ContextThemeWrapper = ContextThemeWrapper(activity, R.style.Theme_A_Stores_PositionMarker)
        val themeInflater: LayoutInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        val abstractIconTextBinding: AbstractIconTextBinding = DataBindingUtil.inflate<AbstractIconTextBinding>(themeInflater, R.layout.view_abstract_icon_text, binding.coordinator, false)
        val textIcon: AppCompatImageView = abstractIconTextBinding.trailingIcon
        textIcon.show()
        return ImageLoader.createDrawableBitmap(
                context,
                CountryResourceMapper.getBackgroundResId(isoCode, storeType)
        )
    }

    override fun setFilterCount(count: Int) {
        binding.sortFilterBar.setFilterCount(count)
    }

    /**
     * Below API 30, the fragment switches to the translucent status bar theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!PermissionChecker.isSdkAtLeast30()) {
            setThemeResId(R.style.Theme_A_TranslucentStatusBar)
        }
    }

    /**
     * MapView.onStart is forwarded only once a map has been delivered. onStop is forwarded in
     * every case.
     */
    override fun onStart() {
        super.onStart()
        if (googleMap != null) {
            binding.loadingIndicator.mapView.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.loadingIndicator.mapView.onStop()
    }

    /**
     * Registers a back handler tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first closes details that were opened inside this screen. Otherwise the
                // callback removes itself and dispatches back again, so the next handler runs
                // instead of this one catching the press again.
                if (presenter.isDetailsOpen() && !presenter.isOpenedDirectly()) {
                    presenter.closeDetails()
                } else {
                    remove()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

}
