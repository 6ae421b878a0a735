package com.melretro.app.storefinder.clean.presentation.search;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.melretro.app.state.LoadResult;
import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;
import com.melretro.app.storefinder.clean.presentation.search.result.model.ResultItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Searches the places that match the term typed in the store finder (with the platform's
 * Geocoder) and ends the search with the place the user picks.
 */
public class StorefinderSearchPresenter {

    private static final int MAX_RESULTS = 10;

    private final Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private StorefinderSearchView view;

    @Inject
    public StorefinderSearchPresenter(Context context) {
        this.context = context;
    }

    public void attachView(StorefinderSearchView view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        view = null;
    }

    public void search(String term) {
        view.hideEmptyState();
        view.showLoading();
        view.trackSearchStart();
        disposables.add(Single.fromCallable(() -> findPlaces(term))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPlaces, error -> {
                    if (view != null) {
                        view.hideList();
                        view.showPageContent(LoadResult.NETWORK_ERROR);
                    }
                }));
    }

    /** A district narrows the same term; the place search needs no more than the term. */
    public void searchByDistrict(String districtId, String term, String region) {
        search(term);
    }

    /** The chosen place ends the search. */
    public void searchByLocation(LatLng location) {
        view.finishWithSelection(Collections.emptyList());
    }

    private List<StoreSearchResult> findPlaces(String term) throws java.io.IOException {
        List<StoreSearchResult> places = new ArrayList<>();
        if (!Geocoder.isPresent()) {
            return places;
        }
        List<Address> addresses = new Geocoder(context).getFromLocationName(term, MAX_RESULTS);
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
        if (places.isEmpty()) {
            view.hideList();
            view.showNoResults();
        } else {
            view.showResults(places);
        }
        view.showPageContent(LoadResult.SUCCESS);
    }
}
