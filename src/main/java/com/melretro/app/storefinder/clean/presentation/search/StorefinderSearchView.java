/*
 * Lists the calls that drive the store search screen: loading and empty states, place or district
 * results, load results, tracking, and finishWithSelection, which hands the found stores back.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import com.melretro.app.state.LoadResult;
import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;
import com.melretro.app.storefinder.clean.presentation.storelist.model.Store;

import java.util.List;

/** The store search screen, as {@link StorefinderSearchPresenter} drives it. */
public interface StorefinderSearchView {

    void finishWithSelection(List<Store> stores);

    void showNoResults();

    void trackSearchStart();

    void showPageContent(LoadResult result);

    void showResults(List<StoreSearchResult> results);

    void hideList();

    void hideEmptyState();

    void showDistricts(List<StoreSearchResult> districts, String searchTerm, String marketChainName);

    void showLoading();

    void hideLoading();
}
