package com.melretro.app.storefinder.clean.presentation.search.district.model;

import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;

/** A district found by a store search: its id and its name. */
public class DistrictItem implements StoreSearchResult {

    private final String id;
    private final String name;

    public DistrictItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
