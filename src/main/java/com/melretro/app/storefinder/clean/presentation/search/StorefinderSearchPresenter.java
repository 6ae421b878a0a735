/*
 * Drives the store search screen through the view held between attachView and detachView. search
 * looks up places off the main thread and shows them, an empty state or an error. searchByLocation
 * then fetches the stores at the chosen coordinates and hands them to the view. Every running call
 * sits in one CompositeDisposable, which detachView clears so that no result reaches a screen that
 * has gone.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.melretro.app.state.LoadResult;
import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;
import com.melretro.app.storefinder.clean.presentation.search.result.model.ResultItem;
import com.melretro.app.storefinder.clean.presentation.storelist.model.Store;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Searches the places that match the term typed in the store finder (with the platform's
 * Geocoder) and ends the search with the stores near the place the user picks (from the store
 * finder of the back end).
 */
public class StorefinderSearchPresenter {

    /**
     * Caps the places the geocoder returns per search, so a search shows at most ten rows.
     */
    private static final int MAX_RESULTS = 10;

    private final StoreListDataSource storeFinder;
    /**
     * clear() rather than dispose() keeps this container usable, so the presenter can be attached
     * and used again after detachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private StorefinderSearchView view;
    private final Geocoder geocoder;

    @Inject
    public StorefinderSearchPresenter(Context context, StoreListDataSource storeFinder) {
        this.storeFinder = storeFinder;
        this.geocoder = new Geocoder(context);
    }

    public void attachView(StorefinderSearchView view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        view = null;
    }

    /**
     * Call only after attachView, since the first three calls use view without a null check.
     */
    public void search(String term) {
        view.hideEmptyState();
        view.showLoading();
        view.trackSearchStart();
        disposables.add(findPlaces(term)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPlaces, error -> {
                    if (view != null) {
                        view.hideList();
                        // Every failure, the geocoder's IOException included, is shown as a
                        // network error.
                        view.showPageContent(LoadResult.NETWORK_ERROR);
                    }
                }));
    }

    /** A district narrows the same term; the place search needs no more than the term. */
    public void searchByDistrict(String districtId, String term, String region) {
        search(term);
    }

    /** The stores near the chosen place (within the back end's map radius) end the search. */
    public void searchByLocation(LatLng location) {
        view.showLoading();
        // map sits before observeOn, so turning entities into stores also runs on the io thread.
        disposables.add(storeFinder.retrieveStoreList(location.latitude, location.longitude, "", "")
                .map(response -> toStores(response.getStores()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stores -> {
                    if (view != null) {
                        // An empty list is still handed on when the back end finds no stores.
                        view.finishWithSelection(stores);
                    }
                }, error -> {
                    if (view != null) {
                        view.showPageContent(LoadResult.NETWORK_ERROR);
                    }
                }));
    }

    private static List<Store> toStores(List<StoreEntity> entities) {
        List<Store> stores = new ArrayList<>();
        // A null entity list becomes an empty list rather than an error.
        if (entities != null) {
            for (StoreEntity entity : entities) {
                stores.add(new Store(entity.getId(), entity.getDisplayedName()));
            }
        }
        return stores;
    }

    /** The places the platform's geocoder finds for the term: from API 33 in the form it answers through a listener. */
    private Single<List<StoreSearchResult>> findPlaces(String term) {
        // Without a geocoder backend the search yields no places, which showPlaces shows as no
        // results.
        if (!Geocoder.isPresent()) {
            return Single.just(new ArrayList<>());
        }
        // From API 33 the listener form is used; Single.create turns its two callbacks into one
        // success or one error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Single.create(emitter -> geocoder.getFromLocationName(term, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(@NonNull List<Address> addresses) {
                    emitter.onSuccess(toPlaces(addresses));
                }

                @Override
                public void onError(String message) {
                    // Wrapped as IOException so this path fails the same way as the blocking call
                    // below.
                    emitter.onError(new IOException(message));
                }
            }));
        }
        // Below API 33 the blocking call runs inside fromCallable, so it executes on the io thread
        // and any IOException it throws becomes an error.
        return Single.fromCallable(() -> toPlaces(geocoder.getFromLocationName(term, MAX_RESULTS)));
    }

    private static List<StoreSearchResult> toPlaces(List<Address> addresses) {
        List<StoreSearchResult> places = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                String name = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
                places.add(new ResultItem(name, new LatLng(address.getLatitude(), address.getLongitude())));
            }
        }
        return places;
    }

    private void showPlaces(List<StoreSearchResult> places) {
        if (view == null) {
            return;
        }
        // Either way the page content is then shown as SUCCESS, because the lookup itself worked.
        if (places.isEmpty()) {
            view.hideList();
            view.showNoResults();
        } else {
            view.showResults(places);
        }
        view.showPageContent(LoadResult.SUCCESS);
    }
}
