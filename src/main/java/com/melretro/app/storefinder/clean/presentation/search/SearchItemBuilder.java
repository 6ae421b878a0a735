package com.melretro.app.storefinder.clean.presentation.search;

import android.view.ViewGroup;

import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;

/** Makes and binds the rows of one kind of store search result. */
public interface SearchItemBuilder {

    SearchViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(SearchViewHolder holder, StoreSearchResult searchItem, int position);
}
