/*
 * Hosts the store finder screen: it builds the map, list, details, search bar, filter, loading,
 * error and map-consent view managers around one LocationStateController, and acts as the listener
 * and view that all of them and the presenter call back into. Lifecycle callbacks set and consume
 * a set of pending flags: onStart decides what is owed, and onPostResume decides whether to load
 * initial stores, restore state or just notify the presenter. Results arrive through presenter
 * callbacks and location events, and are handed to the state controller. The controller reports
 * each state change through onStateChanged, and handleLocationState turns it into permission and
 * play-services checks, location retrieval, store loading or search UI. Several paths skip work
 * while the controller is restoring state or the activity is stopped, so a late result cannot
 * overwrite a restored screen.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.ViewUtils;
import com.melretro.app.data.LoadResult;
import com.melretro.app.events.storefinder.LocationRequestCancelledEvent;
import com.melretro.app.events.storefinder.StoreDetailsEvent;
import com.melretro.app.events.storefinder.StoreSelectedEvent;
import com.melretro.app.location.LocationRetriever;
import com.melretro.app.location.LocationServicesDialog;
import com.melretro.app.location.TrackingManager;
import com.melretro.app.location.events.LocationFoundEvent;
import com.melretro.app.location.events.LocationNotFoundEvent;
import com.melretro.app.playservices.PlayServicesHelper;
import com.melretro.app.storefinder.clean.presentation.common.model.Store;
import com.melretro.app.storefinder.clean.presentation.details.StoreDetailsViewManager;
import com.melretro.app.storefinder.clean.presentation.details.model.StoreResults;
import com.melretro.app.storefinder.clean.presentation.filter.StoreFilterViewManager;
import com.melretro.app.storefinder.clean.presentation.list.StoreListViewManager;
import com.melretro.app.storefinder.clean.presentation.map.StoreMapViewManager;
import com.melretro.app.storefinder.clean.presentation.mapconsent.StoreMapConsentViewManager;
import com.melretro.app.storefinder.clean.presentation.mapconsent.model.ConsentMode;
import com.melretro.app.storefinder.clean.presentation.searchbar.StoreSearchBarViewManager;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.ActivityUtils;
import com.melretro.app.utils.KeyboardUtils;
import com.melretro.app.utils.SettingsNavigator;
import com.melretro.app.utils.toolbar.ToolbarTitleHelper;
import com.melretro.app.utils.toolbar.ToolbarTitleView;
import com.melretro.app.utils.view.SnackbarHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements every listener interface the view managers and the state controller use, because
 * initViews passes this activity into each of them.
 */
public class StorefinderOverviewActivity extends BaseActivity implements ToolbarTitleView.Listener,
        LocationStateController.Listener, StoreErrorViewManager.Listener,
        StoreFilterViewManager.Listener, StoreDetailsViewManager.Listener, StorefinderView, StoreMapViewManager.Listener,
        StoreListViewManager.Listener, StoreMapConsentViewManager.ConsentListener {

    @Inject
    PlayServicesHelper playServicesHelper;

    @Inject
    LocationRetriever locationRetriever;

    @Inject
    TrackingManager trackingManager;

    @Inject
    StorefinderPresenter storefinderPresenter;

    @Inject
    e.a.b.e_2 eventBus;

    @Inject
    SnackbarHelper snackbarHelper;

    /**
     * Assigned by ButterKnife.bind in onCreate; its child views are removed in every onStop after
     * the map manager stops.
     */
    @BindView(R.id.container_map)
    ViewGroup containerMap;

    /**
     * Used as the anchor view for every snackbar this activity shows.
     */
    @BindView(R.id.storefinder_content)
    View storefinderContent;

    /**
     * True only until the end of the first onStart, so later starts are treated as returns to the
     * screen.
     */
    private boolean firstStart = true;

    /**
     * Kept from onCreate so onStart and onPostResume can tell a fresh launch (null) from a
     * recreation.
     */
    private Bundle savedInstanceState;

    private StoreFilterViewManager filterViewManager;

    private StoreMapViewManager mapViewManager;

    private StoreListViewManager listViewManager;

    private StoreDetailsViewManager detailsViewManager;

    private StoreSearchBarViewManager searchBarViewManager;

    private LocationStateController stateController;

    private StoreLoadingViewManager loadingViewManager;

    private StoreErrorViewManager errorViewManager;

    private StoreMapConsentViewManager mapConsentViewManager;

    private Menu optionsMenu;

    /**
     * Set when a back press starts closing the filter drawer and cleared in onFilterToggled; back
     * presses are ignored in between.
     */
    private boolean filterClosePending = false;

    /**
     * Set when back starts leaving the details view and cleared by the next StoreDetailsEvent;
     * back presses are ignored in between.
     */
    private boolean navigatingBack = false;

    /**
     * Set on the first start without saved state and consumed in onPostResume, where it is always
     * reset to false.
     */
    private boolean pendingStartFetch;

    /**
     * Set on the first start when a location is being retrieved or still pending; onPostResume
     * uses it to choose between an initial load and a state restore.
     */
    private boolean resumeRefreshPending;

    /**
     * True from onCreate until a location permission is denied or handleActivityResult has run.
     */
    private boolean locationPending;

    /**
     * Set on a later start when the controller needs a refresh; onPostResume then clears the
     * region codes and passes it to the presenter.
     */
    private boolean refreshOnReturn;

    /**
     * Set by request code 9457 with RESULT_OK, and forces isPending to true in the next
     * onPostResume.
     */
    private boolean locationSettingsChanged;

    /**
     * Last error string resource sent to tracking; 0, the field default, means nothing is stored
     * to repeat.
     */
    private int pendingTrackingResId;

    /**
     * True after the user asks for the current location; handleActivityResult then retries that
     * request instead of cancelling.
     */
    private boolean useCurrentLocation = false;

    /**
     * Checked by fetchStores and promptEnableLocation so no load or dialog starts while the
     * activity is stopped.
     */
    private boolean isStopped;

    @Override
    protected int getLayoutResId() {
        return R.layout.storefinder_overview_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;

        ButterKnife.bind(this);

        // The presenter and other injected fields are null until this call, so attachView and
        // readRegionCodes must follow it.
        AppInjector.getComponent().inject(this);

        storefinderPresenter.attachView(this);
        readRegionCodes(getIntent());

        // A recreated activity turns location tracking back on.
        if (savedInstanceState != null) {
            trackingManager.setLocationTracking(true);
        }

        // Must run before onStart, which uses stateController, mapViewManager and listViewManager.
        initViews(savedInstanceState);

        // Makes the first onStart set resumeRefreshPending, unless the controller is restoring
        // state.
        locationPending = true;
    }

    @Override
    protected void inflateRightDrawer() {
        // Swaps the stub for the filter drawer layout, then asks the DrawerLayout for a new layout
        // pass so it picks up the inflated child.
        ViewStub drawer = findViewById(R.id.stub_drawer_right);
        drawer.setLayoutResource(R.layout.store_filter_drawer);
        drawer.inflate();

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.invalidate();
        drawerLayout.requestLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();

        isStopped = false;

        eventBus.b(this);

        // On a fresh launch both flags are usually set: savedInstanceState is null, so
        // pendingStartFetch is true, and locationPending is true from onCreate, so
        // resumeRefreshPending is true unless restoring. onPostResume then calls loadInitialStores
        // with isPending true.
        if (firstStart) {
            if (savedInstanceState == null) {
                pendingStartFetch = true;
            }

            if (!stateController.isRestoringState() && (locationRetriever.isRetrieving() || locationPending)) {
                resumeRefreshPending = true;
            }
        }

        // Only later starts check needsRefresh; the first start is covered by the flags above.
        if (!firstStart && stateController.needsRefresh()) {
            refreshOnReturn = true;
        }

        mapViewManager.onStart();
        listViewManager.onStart();
        firstStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Location retrieval stops on every stop, and the current-location request is dropped with
        // it.
        locationRetriever.stop();
        useCurrentLocation = false;
        mapViewManager.onStop();

        containerMap.removeAllViews();

        listViewManager.onStop();
        storefinderPresenter.onStop();

        eventBus.c(this);

        // Set last, after the managers and presenter have stopped.
        isStopped = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume and pause is forwarded to the map, list and filter managers.
        mapViewManager.onResume();
        listViewManager.onResume();
        filterViewManager.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Tells presenter.onResumed whether a load has just been started here or the location
        // settings changed.
        boolean isPending = false;
        // With a pending refresh and no results, a fresh launch loads initial stores and a
        // recreation restores the controller state. With results, it loads only if a start fetch
        // is owed. Without a pending refresh, a start fetch alone triggers the load.
        if (resumeRefreshPending) {
            if (!stateController.hasResults()) {
                if (savedInstanceState == null) {
                    storefinderPresenter.loadInitialStores();
                    isPending = true;
                } else {
                    stateController.restoreState();
                }
            } else {
                if (pendingStartFetch) {
                    storefinderPresenter.loadInitialStores();
                }
            }
            resumeRefreshPending = false;
        } else if (pendingStartFetch) {
            storefinderPresenter.loadInitialStores();
        }

        if (locationSettingsChanged) {
            isPending = true;
        }

        // Returning to a screen that needs a refresh drops the region filter taken from the launch
        // intent.
        if (refreshOnReturn) {
            clearRegionCodes();
        }

        // All one-shot flags are cleared after onResumed has read them, so the next resume does
        // not repeat the load.
        pendingStartFetch = false;
        storefinderPresenter.onResumed(refreshOnReturn, isPending, locationSettingsChanged);

        refreshOnReturn = false;
        locationSettingsChanged = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapViewManager.onPause();
        listViewManager.onPause();
        filterViewManager.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        mapViewManager.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the filter and map save state; both get the bundle back through their onCreate in
        // initViews.
        filterViewManager.onSaveInstanceState(outState);
        mapViewManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        filterViewManager.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The managers are destroyed before the base activity.
        filterViewManager.onDestroy();
        mapViewManager.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper reports whether the result belonged to it; if play services are now
        // available, location retrieval restarts with isAppStart false.
        boolean isPlayServicesRequest = playServicesHelper.handleActivityResult(this, requestCode, resultCode, data);
        if (isPlayServicesRequest) {
            if (playServicesHelper.isAvailable(getApplicationContext())) {
                stateController.startLocationRetrieval(false);
            }

        } else if (requestCode == 42) {
            // Returns before super.onActivityResult, so the base class does not see this request
            // code.
            onLocationCheckResult(resultCode == Activity.RESULT_OK);
            return;

        } else if (requestCode == 63 || requestCode == 64) {
            // Both request codes share the retry-or-cancel logic in handleActivityResult.
            handleActivityResult(requestCode, resultCode);

        } else if (requestCode == 9457 && resultCode == Activity.RESULT_OK) {
            // Only recorded here; the next onPostResume reports it to the presenter.
            locationSettingsChanged = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Ignore back presses while a back navigation or filter close is still in progress.
        if (navigatingBack || filterClosePending) {
            return;
        }

        // While the filter drawer is open, back only closes it, and further presses wait for
        // onFilterToggled.
        if (filterViewManager.isOpen()) {
            filterClosePending = true;
            filterViewManager.close();
            return;
        }

        // When there is nothing to go back to inside the screen, the default back handling runs.
        if (!canGoBackInApp()) {
            super.onBackPressed();
        } else {
            navigatingBack = true;
            navigateBackToList();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Kept so refreshSearchIcon and onFilterToggled can update the icons later.
        optionsMenu = menu;
        // Cleared and rebuilt on each call: the details menu while a store is shown, otherwise the
        // filter and search menu with icons for the current drawer and search bar state.
        // invalidateOptionsMenu triggers this.
        optionsMenu.clear();
        if (isShowingDetails()) {
            getMenuInflater().inflate(R.menu.menu_store_details, optionsMenu);
        } else {
            getMenuInflater().inflate(R.menu.menu_storelocator, optionsMenu);

            MenuItem filterItem = menu.findItem(R.id.B1_filterToggle);
            applyFilterIcon(filterItem);

            MenuItem searchItem = menu.findItem(R.id.B1_storeSearch);
            applySearchIcon(searchItem);
        }

        return super.onPrepareOptionsMenu(optionsMenu);
    }

    @Override
    public boolean onToolbarItemSelected(MenuItem item) {
        // In details, the home button behaves like back and returns to the list.
        if (isShowingDetails()
                && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        switch (item.getItemId()) {
            case R.id.B1_storeSearch:
                toggleSearch();
                return true;

            case R.id.B1_filterToggle:
                toggleFilter();
                return true;

            case R.id.B2_share_button:
                trackAction(getString(R.string.tracking_action_share_store));
                // Returns false when the details manager has no share intent, which reports the
                // item as not handled.
                return launchDetailsIntent();

            default:
                return super.onToolbarItemSelected(item);
        }
    }

    public void onEvent(StoreDetailsEvent event) {
        // A details event ends any back navigation in progress, so back presses are accepted
        // again.
        navigatingBack = false;

        // Details open only when the list is visible and the event asks for them.
        if (listViewManager.isListVisible()) {
            if (event.shouldShowDetails()) {
                showStoreDetails(
                        event.getStore());
            }
        }
    }

    /**
     * Selects the store in the map and activates the list position.
     */
    public void onEvent(StoreSelectedEvent event) {
        Store store = event.getStore();

        // Set first, so getSelectedPosition in the search branch reads the new position.
        listViewManager.setSelectedPosition(event.getPosition());

        if (stateController.isSearchMode()) {
            // In search mode the event's whole store list is reloaded through the controller,
            // rather than the map being moved.
            stateController.loadSearchResults(new StoreResults(event.getStores()), true, listViewManager.getSelectedPosition());

        } else {
            mapViewManager.selectStore(store);
            listViewManager.scrollToPosition(event.getPosition());
        }
    }

    public void onEvent(LocationRequestCancelledEvent event) {
        // Cancelling also turns off location tracking and forgets the current-location request.
        cancelLocationRetrieval();
        useCurrentLocation = false;
        trackingManager.setLocationTracking(false);
    }

    @Override
    public void showSearch(boolean listMode, boolean showSearchBar, boolean consentHidden) {
        setSearchBarState(showSearchBar);

        listViewManager.updateState(listMode, consentHidden);
        mapViewManager.updateSelection(false, -1);
        mapConsentViewManager.setSearchActive(true);
    }

    @Override
    public void updateList() {
        listViewManager.update();
    }

    @Override
    public void refreshList() {
        listViewManager.refresh();
    }

    @Override
    public void relayoutMap() {
        mapViewManager.relayout();
    }

    @Override
    public void updateMap() {
        mapViewManager.update();
    }

    @Override
    public void refreshMap() {
        mapViewManager.refresh();
    }

    @Override
    public void showMap() {
        setMapState(true);
    }

    @Override
    public void resetToCurrentLocation() {
        // The list is emptied before a new location request, passing true to the presenter.
        listViewManager.reset();
        storefinderPresenter.requestLocation(true);
    }

    @Override
    public void onErrorDismissed() {}

    @Override
    public void onShowCurrentLocation() {
        stateController.requestCurrentLocation();

        trackAction(getString(R.string.tracking_action_show_current_location));

        // Read later by handleActivityResult to retry the current location instead of cancelling.
        useCurrentLocation = true;

        trackingManager.setLocationTracking(true);

        setMapState(true);
    }

    @Override
    public void showError(int trackingErrorResId) {
        // Stored so repeatLastTracking can send the same tracking event again.
        pendingTrackingResId = trackingErrorResId;

        tracker.track(TrackingEvent.create(getTrackingCategory(), getString(trackingErrorResId)));
    }

    @Override
    public void repeatLastTracking() {
        if (pendingTrackingResId > 0) {
            showError(pendingTrackingResId);
        }
    }

    @Override
    public void onConsentModeChanged(ConsentMode mode, boolean modeChanged, boolean fetchLocation, boolean isMapPermissionGranted, boolean storeListHasStores) {
        // MAP mode: a mode change starts a search with the bar and shows the views without
        // switching to the list. Otherwise, a granted map permission hands the location request to
        // the presenter, and without it the views are shown, switching to the list when
        // fetchLocation is true.
        if (mode.equals(ConsentMode.MAP)) {

            if (modeChanged) {
                stateController.requestSearch(true);
                showStoreViews(false);

            } else if (isMapPermissionGranted) {
                storefinderPresenter.requestLocation(fetchLocation);

            } else {
                showStoreViews(fetchLocation);
            }

        } else {
            updateMapConsent();

            // && binds tighter than ||, so a search starts when fetchLocation is true, when
            // neither the list manager nor the caller has stores, or when the mode changed.
            // Example: fetchLocation false, modeChanged false, list empty and storeListHasStores
            // false gives a search.
            if (fetchLocation || !listViewManager.hasStores() && !storeListHasStores || modeChanged) {
                stateController.requestSearch(false);
            }
        }
    }

    private void showLocationPermissionSnackbar() {
        // The snackbar action opens this app's settings screen.
        snackbarHelper.showWithAction(storefinderContent,
                R.string.PERMISSION_NO_LOCATION,
                R.string.PERMISSION_SETTINGS,
                v -> SettingsNavigator.openAppSettings(this));
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_storelocator);
    }

    @Override
    public void setToolbarTitle(String title) {
        ToolbarTitleHelper.setTitle(this, title);
    }

    @Override
    public void showLoadError(LoadResult loadResult) {
        // Load errors that arrive while the controller is restoring state are dropped.
        if (stateController.isRestoringState()) {
            return;
        }
        stateController.onLoadError(loadResult);
    }

    /**
     * Displays store search results.
     */
    @Override
    public void onStoresLoaded(StoreResults loadResults, boolean isAppStart) {
        // Results from a later load are ignored while a state is being restored, unless this is the app start.
        if (isAppStart || !stateController.isRestoringState()) {
            stateController.loadResults(loadResults, isAppStart);
        }
    }

    @Override
    public void showStoreDetails(Store store) {
        // The details view replaces list and map, and the search bar and filter are closed. The
        // toolbar gets a back arrow, and the menu is rebuilt so onPrepareOptionsMenu inflates the
        // details menu.
        detailsViewManager.show(store);
        listViewManager.hideForDetails();
        mapViewManager.hideForDetails();
        resetSearchBar();
        closeFilterPanel();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        setSupportActionBar(toolbar);
        invalidateOptionsMenu();
    }

    @Override
    public void onFilterToggled(boolean filterOpen) {
        // The keyboard is hidden only when the drawer opens.
        if (filterOpen) {
            hideKeyboard();
        }

        notifyFilterToggled();

        // track
        trackFilterAction(filterOpen);

        // update button
        if (optionsMenu != null) {
            MenuItem filterItem = optionsMenu.findItem(R.id.B1_filterToggle);
            applyFilterIcon(filterItem);
        }

        // Cleared after each toggle, so back presses ignored by onBackPressed are accepted again.
        filterClosePending = false;
    }

    @Override
    public void setFilterEnabled(boolean enabled) {
        filterViewManager.setEnabled(enabled);
    }

    @Override
    public void onStoresUpdated(List<Store> stores) {
        stateController.applyResults(new StoreResults(stores));
    }

    @Override
    public void onSearchBarStores(List<Store> stores) {
        // Results for an inactive search bar, or null results, are ignored.
        if (!searchBarViewManager.isActive()
                || stores == null) {
            return;
        }

        stateController.loadSearchResults(new StoreResults(stores), false, listViewManager.getSelectedPosition());
    }

    @Override
    public void onRegionStores(List<Store> stores) {
        // Null region results reset map and list and start a search without the search bar.
        if (stores != null) {
            stateController.loadSearchResults(new StoreResults(stores), false, listViewManager.getSelectedPosition());
        } else {
            mapViewManager.reset();
            listViewManager.reset();
            stateController.requestSearch(false);
        }
    }

    @Override
    public void onSearchResults(List<Store> stores) {
        // Non-null results end the consent view's search state; null results reset map, list and
        // search bar.
        if (stores != null) {
            stateController.loadSearchResults(new StoreResults(stores), false, listViewManager.getSelectedPosition());
            mapConsentViewManager.setSearchActive(false);
        } else {
            mapViewManager.reset();
            listViewManager.reset();
            resetSearchBar();
        }
    }

    @Override
    public void onNearbyStores(List<Store> stores) {
        // Null nearby results cancel the controller's current request.
        if (stores != null) {
            stateController.applyResults(new StoreResults(stores));
        } else {
            stateController.cancel();
        }
    }

    @Override
    public void showNoFilterMessage() {
        snackbarHelper.show(storefinderContent, R.string.STORELOCATOR_NO_FILTER);
    }

    @Override
    public boolean isShowingDetails() {
        return detailsViewManager.isShowing();
    }

    @Override
    public void showStoreViews(boolean switchToList) {
        // Map and list are refreshed only when the map is not already showing.
        if (!mapViewManager.isShowing()) {
            refreshListAndMap();
        }
        if (switchToList) {
            setMapState(false);
        }
        if (stateController.isSearchMode()) {
            listViewManager.updateState(true, false);
        }
    }

    public void onEvent(LocationFoundEvent event) {
        // Location events that arrive during a state restore are ignored, including the tracking
        // call.
        if (stateController.isRestoringState()) {
            return;
        }

        trackEvent(getString(R.string.tracking_action_location_service),
                      getString(R.string.tracking_action_enabled));

        Location loc = event.getLocation();
        stateController.onLocationReceived(loc);
    }

    public void onEvent(LocationNotFoundEvent event) {
        if (stateController.isRestoringState()) {
            return;
        }

        m.a.b_2.a("No location found callback called.");

        // Without a location, the current-location request is dropped and the controller
        // cancelled.
        useCurrentLocation = false;
        stateController.cancel();
    }

    @Override
    public Context getToolbarContext() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            // Returns null when no action bar has been set.
            return null;
        }

        return supportActionBar.getThemedContext();
    }

    @Override
    public void onLocationPermissionResult() {
        // Permission is read again here rather than taken from the result. A denial cancels the
        // controller and ends the pending location.
        if (SettingsNavigator.hasLocationPermission(this)) {
            stateController.onLocationPermissionGranted();
        } else {
            stateController.cancel();
            locationPending = false;
        }
    }

    @Override
    public void onLocationButtonClicked() {
        // The button does nothing while the map consent is shown. Without permission a snackbar is
        // shown; with it, any running retrieval is stopped before the presenter shows the current
        // location.
        if (mapConsentViewManager.isConsentShown()) {
            return;
        }

        if (!SettingsNavigator.hasLocationPermission(this)) {
            showLocationPermissionSnackbar();
        } else {
            locationRetriever.stop();

            storefinderPresenter.showCurrentLocation();
        }
    }

    @Override
    public void onSearchClicked() {
        stateController.requestSearch(true);
    }

    @Override
    public void onStateChanged(LocationStateController.StateChange state) {
        handleLocationState(state);
    }

    @Override
    public void onRetry() {
        storefinderPresenter.retry();
    }

    /**
     * Toggle the bottom search bar.
     */
    private void toggleSearch() {
        // An active search bar is stopped through the presenter; otherwise a search with the bar
        // is requested through the controller.
        if (isSearchBarActive()) {
            storefinderPresenter.stopSearch();
        } else {
            stateController.requestSearch(true);
        }
    }

    /**
     * Toggle the filter drawer.
     */
    private void toggleFilter() {
        if (filterViewManager.isOpen()) {
            closeFilterPanel();

        } else {
            hideKeyboard();
            openFilterPanel();
        }
    }

    private void closeFilterPanel() {
        filterViewManager.close();
    }

    private void openFilterPanel() {
        filterViewManager.open();
    }

    private void hideKeyboard() {
        View focusView = getCurrentFocus();
        if (focusView != null) {
            KeyboardUtils.hideKeyboard(this, focusView);
        }
    }

    private void initViews(Bundle savedInstanceState) {
        // create state controller
        stateController = new LocationStateController();
        stateController.init();
        stateController.setListener(this);

        ViewUtils buttonViewUtils = getViewUtils();

        // view for map
        mapViewManager = new StoreMapViewManager(this, stateController, buttonViewUtils);
        // Map, list and filter managers receive the saved bundle to restore their own state.
        mapViewManager.onCreate(savedInstanceState);

        mapConsentViewManager = new StoreMapConsentViewManager(this, buttonViewUtils);

        // view for list
        listViewManager = new StoreListViewManager(this, buttonViewUtils);
        listViewManager.onCreate(savedInstanceState);
        listViewManager.init();
        // List clicks are routed to the presenter through selectStore.
        listViewManager.setOnStoreClickListener(store -> StorefinderOverviewActivity.this.selectStore(store));

        // view for details
        detailsViewManager = new StoreDetailsViewManager(this, buttonViewUtils);

        // create searchbar view
        searchBarViewManager = new StoreSearchBarViewManager(this);

        // view for filter
        filterViewManager = new StoreFilterViewManager(this, buttonViewUtils);
        filterViewManager.onCreate(savedInstanceState);

        // The filter drawer always starts closed.
        closeFilterPanel();

        // view for loading indicator
        loadingViewManager = new StoreLoadingViewManager(this, buttonViewUtils);

        // view for error message
        errorViewManager = new StoreErrorViewManager(this);
    }

    private void selectStore(Store store) {
        storefinderPresenter.onStoreClicked(store);
    }

    private void navigateBackToList() {
        mapViewManager.showAfterDetails();
        listViewManager.showAfterDetails(isListMode());
        // Read before hide(), because isShowingDetails asks the details manager.
        boolean wasInDetails = isShowingDetails();
        detailsViewManager.hide();

        if (wasInDetails) {
            // The menu-icon toolbar is restored only when details were actually shown.
            setupToolbar();
        }

        // after navigating back, reset current store
        storefinderPresenter.setCurrentStore((Store) null);
    }

    /**
     * Switches the state controller between map and list mode.
     */
    private void setMapState(boolean isMap) {
        stateController.setMapMode(isMap);
    }

    /**
     * Switches the secondary search toolbar.
     */
    private void setSearchBarState(boolean showSearchBar) {
        searchBarViewManager.show(showSearchBar);
        refreshSearchIcon();
    }

    /**
     * Prompts the user to enable location permissions.
     */
    @SuppressLint("CheckResult")
    private void requestLocationPermission(boolean isAppStart) {

        // if location permissions already granted
        if (SettingsNavigator.hasLocationPermission(this)) {
            // With permission already granted, stores load at once without a request.
            fetchStores(isAppStart);
            return;
        }

        // request permission
        new c.f.a.f_2(this)
                .b("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                .a((f.a.d.d_2<Boolean>) granted -> fetchStores(isAppStart));
    }

    private void checkPlayServices(boolean isAppStart) {
        if (playServicesHelper.isAvailable(getApplicationContext())) {
            stateController.startLocationRetrieval(isAppStart);
        } else {
            // The error dialog is skipped while the activity is finishing, but the controller is
            // told either way.
            if (!ActivityUtils.isFinishing(this)) {
                playServicesHelper.showErrorDialog(this);
            }
            stateController.onPlayServicesUnavailable();
        }
    }

    private void promptEnableLocation() {
        // The location services dialog appears only with permission granted, a retrieval running
        // and the activity not stopped.
        if (SettingsNavigator.hasLocationPermission(this) && locationRetriever.isRetrieving() && !isStopped) {
            LocationServicesDialog.newInstance().showDialog(getSupportFragmentManager(), () -> {});
        }
    }

    /**
     * Indicates whether the secondary search bar is visible.
     */
    private boolean isSearchBarActive() {
        return searchBarViewManager.isActive();
    }

    /**
     * Indicates whether previous results from a saved instance state can be
     * used or if a new search needs to occur.
     */
    private boolean hasLoadedStores() {
        return listViewManager.hasStores()
                && listViewManager.hasValidResults();
    }

    /**
     * Loads the stores unless the activity is stopped or a state is being
     * restored outside of the app start.
     */
    private void fetchStores(boolean isAppStart) {
        if (isStopped || (stateController.isRestoringState() && !isAppStart)) {
            return;
        }

        storefinderPresenter.loadStores(isAppStart);
    }

    /**
     * Clears the region codes.
     */
    private void clearRegionCodes() {
        // Passing null removes the region codes read from the launch intent in onCreate.
        storefinderPresenter.setRegionCodes((List) null);
    }

    /**
     * Cancels the current location request.
     */
    private void cancelLocationRetrieval() {
        stateController.cancel();
    }

    private void onLocationCheckResult(boolean hasPermission) {
        // Called for request code 42, with true when the result was RESULT_OK.
        if (hasPermission) {
            stateController.onLocationCheckPassed();

        } else {
            storefinderPresenter.onLocationCheckFailed();
        }
    }

    /**
     * Switches the map consent messages.
     */
    private void updateMapConsent() {
        listViewManager.onConsentShown();
        detailsViewManager.onConsentShown();
        // && binds tighter than ||, so consent shows with results in the controller, or with
        // stores in the list outside search mode.
        mapConsentViewManager.showConsent(stateController.hasResults() || listViewManager.hasStores() && !stateController.isSearchMode());
    }

    /**
     * Attempts to load an Intent to share the store in details.
     */
    private boolean launchDetailsIntent() {
        Intent detailsIntent = detailsViewManager.getShareIntent();
        // Returns false when there is no share intent, which onToolbarItemSelected returns as its
        // result.
        if (detailsIntent == null) {
            return false;
        }

        startActivity(detailsIntent);
        return true;
    }

    private void refreshListAndMap() {
        listViewManager.onConsentHidden();
        detailsViewManager.onConsentHidden();
        mapConsentViewManager.hideConsent();
        // The map is shown with the list's current selection, so both views mark the same store.
        mapViewManager.showWithSelection(listViewManager.getSelectedPosition());
    }

    private void showOrRetryStores(StoreResults loadResults, int selectedIndex, boolean updateMap) {
        // An unsuccessful result is not shown; the controller is asked for a search with the
        // search bar instead.
        if (loadResults.isSuccessful()) {
            showStoreResults(loadResults, selectedIndex, updateMap);
        } else {
            stateController.requestSearch(true);
        }
    }

    /**
     * Whether view should navigate back to map or pass on the back navigation
     * event.
     */
    private boolean canGoBackInApp() {
        // True only outside search mode, with no refresh pending, and when the list or a map
        // selection can be left (consent hidden) or details can navigate back. Example: consent
        // shown and no details, so back leaves the screen.
        return !stateController.isSearchMode()
                && !stateController.needsRefresh()
                && ((!mapConsentViewManager.isConsentShown() && listViewManager.isListVisible()) || (!mapConsentViewManager.isConsentShown() && mapViewManager.hasSelection()) || detailsViewManager.canNavigateBack());
    }

    private void handleActivityResult(int requestCode, int responseCode) {
        // A running retrieval is retried; without a current-location request it is cancelled;
        // otherwise the presenter retries the current location.
        if (locationRetriever.isRetrieving()) {
            locationRetriever.retry();
        } else if (!useCurrentLocation) {
            cancelLocationRetrieval();
        } else {
            storefinderPresenter.retryCurrentLocation();
        }

        locationPending = false;

        // For request code 64, any result other than RESULT_OK turns location tracking off.
        if (requestCode == 64 && responseCode != Activity.RESULT_OK) {
            trackingManager.setLocationTracking(false);
        }
    }

    /**
     * Sets the menu icon as navigation icon and assigns the toolbar.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Undoes the back arrow set in showStoreDetails and rebuilds the menu for the list view.
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        setSupportActionBar(toolbar);
        invalidateOptionsMenu();
    }

    private 
    void handleLocation(Location location) {
        // Stores are not loaded from a location that arrives during a state restore.
        if (stateController.isRestoringState()) {
            return;
        }

        storefinderPresenter.loadStoresNear(location);
    }

    /**
     * Halt the search and reset bar/icon.
     */
    private void resetSearchBar() {
        searchBarViewManager.hide();

        refreshSearchIcon();
    }

    private void trackFilterAction(boolean open) {
        // Maps the drawer state to the open or close tracking action string.
        int action = open ?
                R.string.tracking_action_open :
                R.string.tracking_action_close;
        trackEvent(getString(R.string.tracking_action_filter), getString(action));
    }

    /**
     * Refreshes the search bar icon with the current state.
     */
    private void refreshSearchIcon() {
        if (optionsMenu != null) {
            MenuItem menuItem = optionsMenu.findItem(R.id.B1_storeSearch);
            applySearchIcon(menuItem);
        }
    }

    private void refreshMapAfterSearch() {
        refreshSearchIcon();
        // Tells the map a load has finished after the search icon is refreshed.
        mapViewManager.onStoresLoaded();
    }

    private void notifyFilterToggled() {
        storefinderPresenter.onFilterToggled();
    }

    private void restoreOrStartSearch() {
        // Valid stored results are restored through the presenter; otherwise a search without the
        // search bar starts.
        if (hasLoadedStores()) {
            storefinderPresenter.restoreResults();
        } else {
            stateController.requestSearch(false);
        }
    }

    private void prepareForLoading() {
        resetSearchBar();
        // The list shows loading in list or map layout, depending on whether the consent view is
        // hidden.
        boolean listMode = isListMode();
        listViewManager.showLoading(listMode);
        mapViewManager.onLoadingStarted();
    }

    private void showStoreResults(StoreResults loadResults, int selectedIndex, boolean updateMap) {
        // The filter hears about new results even when details are open and the views are left
        // unchanged.
        filterViewManager.onNewResults();

        // Results are not shown while the store details are open.
        if (isShowingDetails()) {
            return;
        }

        List<Store> loadedStores = loadResults.getStores();

        // The map updates only when asked and the list is non-null; the list always receives the
        // result, null included.
        if (updateMap && loadedStores != null) {
            mapViewManager.showStores(loadedStores, selectedIndex);
        }

        listViewManager.showStores(loadedStores, selectedIndex, isListMode(), loadResults.getResultInfo());
    }

    private void applySearchIcon(MenuItem item) {
        // the button may not be initialized on resume
        if (item == null) {
            return;
        }

        // update icon
        int drawableResId = isSearchBarActive() ? R.drawable.ic_search_white50_24dp :
                R.drawable.ic_search_white_24dp;
        // One drawable is used while the search bar is active, the other otherwise.
        item.setIcon(drawableResId);
    }

    private void applyFilterIcon(MenuItem item) {
        // the button may not be initialized on resume
        if (item == null) {
            return;
        }

        // update icon
        int drawableResId = filterViewManager.isOpen() ? R.drawable.ic_filter_list_white50_24dp : R.drawable.ic_filter_list_white_24dp;

        // One drawable is used while the filter drawer is open, the other otherwise.
        item.setIcon(drawableResId);
    }

    /**
     * Whether the map consent view is not shown.
     */
    private boolean isListMode() {
        return !mapConsentViewManager.isConsentShown();
    }

    /**
     * Updates the views for a location state change.
     */
    private void handleLocationState(LocationStateController.StateChange state) {
        // Every state change updates the loading indicator before the type is handled.
        loadingViewManager.update(state);
        boolean listMode = isListMode();
        switch (state.getType()) {
            case ERROR_GENERAL:
                // Only this case and SEARCH_STARTED with loaded stores leave the switch by break,
                // so only they reach the useCurrentLocation reset at its end.
                errorViewManager.showError(state.getError());
                restoreOrStartSearch();
                break;
            case ERROR_NO_LOCATION:
                clearRegionCodes();
                restoreOrStartSearch();
                promptEnableLocation();
                return;
            case ERROR_NO_GOOGLE_PLAY_SERVICES:
                clearRegionCodes();
                mapViewManager.showPlayServicesError();
                return;
            case LOCATION_RETRIEVAL_CHECK_PLAY_SERVICES:
                prepareForLoading();
                // Both check states carry a LocationCheck whose isAppStart flag is passed on.
                checkPlayServices(((LocationStateController.LocationCheck) state.getData()).isAppStart());
                return;
            case LOCATION_RETRIEVAL_CHECK_PERMISSIONS:
                prepareForLoading();
                requestLocationPermission(((LocationStateController.LocationCheck) state.getData()).isAppStart());
                return;
            case LOCATION_RETRIEVAL:
                prepareForLoading();
                locationRetriever.start(this);
                return;
            case STORES_RETRIEVAL:
                prepareForLoading();
                // The state data is the found Location, which is dropped while restoring.
                handleLocation((Location) state.getData());
                return;
            case STORES_RETRIEVAL_SUCCESS: {
                useCurrentLocation = false;
                resetSearchBar();
                refreshMapAfterSearch();
                LocationStateController.StoresLoaded loaded = (LocationStateController.StoresLoaded) state.getData();
                showOrRetryStores(loaded.getResults(), loaded.getSelectedIndex(), loaded.shouldUpdateMap());
                return;
            }
            case STORES_RESTORING:
                listViewManager.showLoading(listMode);
                storefinderPresenter.restoreStores();
                return;
            case SEARCH_STARTED: {
                locationRetriever.stop();
                // SEARCH_STARTED carries a Boolean saying whether to show the search bar.
                // Retrieval is stopped first, so a late location cannot replace the search.
                boolean showSearchBar = (Boolean) state.getData();
                boolean consentHidden = !mapConsentViewManager.isConsentShown();
                // With valid loaded stores the search UI is shown directly; otherwise the map is
                // reset and the presenter starts the search.
                if (hasLoadedStores()) {
                    showSearch(listMode, showSearchBar, consentHidden);
                    break;
                }
                mapViewManager.reset();
                storefinderPresenter.startSearch(listMode, showSearchBar, consentHidden);
                return;
            }
            case SEARCH_RESULT:
                // A new search result clears the list selection (-1), closes the search bar and
                // filter, and rebuilds the menu before loading stores with isAppStart false.
                listViewManager.setSelectedPosition(-1);
                resetSearchBar();
                closeFilterPanel();
                invalidateOptionsMenu();
                storefinderPresenter.loadStores(false);
                return;
            default:
                return;
        }
        // Reached only by the two break statements above.
        useCurrentLocation = false;
    }

    private void readRegionCodes(Intent intent) {
        // A null intent is skipped. A missing extra yields null from getStringArrayListExtra,
        // which also clears the codes.
        if (intent != null) {
            storefinderPresenter.setRegionCodes(intent.getStringArrayListExtra(
                    "region_codes"));
        }
    }
}
