package com.melretro.app.storefinder.clean.presentation.search.result.model;

import com.google.android.gms.maps.model.LatLng;
import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;

/** A place found for the search term: its name and where it is. */
public class ResultItem implements StoreSearchResult {

    private final String name;
    private final LatLng location;

    public ResultItem(String name, LatLng location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public LatLng getLocation() {
        return location;
    }
}
