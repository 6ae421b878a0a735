/*
 * Search screen that reads a term from the launching intent and asks the presenter to search for
 * it. The presenter calls back through the StorefinderSearchView methods to show the loading
 * spinner, district or result lists, the empty state or the page state. Tapping a district runs a
 * district search with the original term and region. Tapping a result searches at that result's
 * location. The presenter attaches in `onCreate` and `onResume` and detaches in `onPause`, so
 * callbacks only arrive while the screen is in the foreground. `finishWithSelection` closes the
 * screen with RESULT_OK.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.state.ContentPresenter;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorStateConfig;
import com.melretro.app.state.LoadResult;
import com.melretro.app.state.MarketSelectionListener;
import com.melretro.app.state.PageStateConfig;
import com.melretro.app.storefinder.clean.presentation.storelist.model.Store;
import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;
import com.melretro.app.storefinder.clean.presentation.search.district.DistrictAdapter;
import com.melretro.app.storefinder.clean.presentation.search.district.model.DistrictItem;
import com.melretro.app.storefinder.clean.presentation.search.result.ResultAdapter;
import com.melretro.app.storefinder.clean.presentation.search.result.model.ResultItem;
import com.melretro.app.utils.EmptyClickListener;
import com.melretro.app.utils.view.StateViewBuilder;
import com.google.android.gms.maps.model.LatLng;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.List;

import javax.inject.Inject;

public class StorefinderSearchActivity extends BaseActivity implements StorefinderSearchView, MarketSelectionListener {

  @BindView(R.id.list_search)
  RecyclerView listSearch;
  @BindView(R.id.loading)
  View loadingSpinner;
  @BindView(R.id.search_root)
  ViewGroup searchRoot;
  
  private String searchTerm;
  
  private View emptyView;
  
  private ResultAdapter resultAdapter;
  
  private DistrictAdapter districtAdapter;
  
  @Inject
  StorefinderSearchPresenter presenter;
  
  @Inject
  ContentPresenter pageStateController;
  
  @Inject
  StateViewBuilder stateViewBuilder;
  
  @Override
  protected int getLayoutResId() {
    return R.layout.storefinder_search_activity;
  }
  
  @Override
  protected String getTrackingCategory() {
    return getString(R.string.tracking_category_storelocator_search);
  }
  
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must come first, because `searchRoot` and `loadingSpinner` are used on the following
    // lines.
    ButterKnife.bind(this);
    AppInjector.getComponent().inject(this);
    pageStateController.init(new ErrorStateConfig(searchRoot, R.id.error_view, R.id.list_search));
    presenter.attachView(this);
    
    // Giving the spinner a click listener makes it clickable, so taps on it are consumed instead
    // of passing through while loading.
    loadingSpinner.setOnClickListener(new EmptyClickListener());
    
    setupList();

    setupTitle();
    
    // `onResume` always follows `onCreate`, so the term is read before the first search.
    readSearchTerm();
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    presenter.detachView();
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    // Re-attached on every resume because `onPause` detaches.
    presenter.attachView(this);
    // This skips the search only when something is already displayed and no load is pending. If a
    // search was interrupted by a pause with the spinner still VISIBLE, the search runs again.
    if (hasContent() && loadingSpinner.getVisibility() != View.VISIBLE) {
      return; // content is already shown
    }
    searchSavedTerm();
  }
  
  private void searchAt(LatLng location) {
    presenter.searchByLocation(location);
  }
  
  private void searchWithTerm(String districtId, String term, String region) {
    presenter.searchByDistrict(districtId, term, region);
  }
  
  /**
   * Turns a tap on a result row into a location search.
   */
  private class ResultSelectionHandler implements ResultAdapter.ResultClickListener {
    
    @Override
    public void onResultClicked(ResultItem resultItem) {
      searchAt(resultItem.getLocation());
    }
  }
  
  /**
   * Keeps the term and region given when the districts were shown, so a later tap searches with
   * those values and not the current field.
   */
  private class DistrictSelectionHandler implements DistrictAdapter.DistrictClickListener {

    private final String term;
    private final String region;

    private DistrictSelectionHandler(String term, String region) {
      this.term = term;
      this.region = region;
    }

    @Override
    public void onDistrictClicked(DistrictItem selectedItem) {
      searchWithTerm(selectedItem.getId(), term, region);
    }

  }

  /**
   * The adapters are never reset to null, so once any list has been shown this stays true.
   */
  private boolean hasContent() {
    return resultAdapter != null || districtAdapter != null || pageStateController.isErrorShown() || isEmptyVisible();
  }
  
  private void setupList() {
    listSearch.setLayoutManager(new LinearLayoutManager(this));
    listSearch.setHasFixedSize(true);
  }
  
  private void setupTitle() {
    ActionBar actionBar = getSupportActionBar();
  
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.STORES_PROPOSAL_TITLE));
    }
  }
  
  /**
   * With no intent or extras, `searchTerm` stays null and `searchSavedTerm` does nothing.
   */
  private void readSearchTerm() {
    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      searchTerm = intent.getExtras().getString("key.search.term");
    }
  }
  
  private boolean isEmptyVisible() {
    return emptyView != null && emptyView.getVisibility() == View.VISIBLE;
  }
  
  @Override
  public void finishWithSelection(List<Store> stores) {
    finishWithResult();
  }
  
  private void finishWithResult() {
    // When the activity is embedded in a parent activity, the result is set on the parent, without
    // a data Intent.
    if (getParent() == null) {
      setResult(RESULT_OK, new Intent());
    } else {
      getParent().setResult(RESULT_OK);
    }
    
    finish();
  }
  
  private void searchSavedTerm() {
    if (searchTerm == null) {
      return;
    }
    
    presenter.search(searchTerm);
  }
  
  /**
   * An adapter that exists but has zero items counts as no results, for example after an empty
   * search.
   */
  public boolean hasResults() {
    return (districtAdapter != null && districtAdapter.getItemCount() != 0)
           || (resultAdapter != null && resultAdapter.getItemCount() != 0);
  }
  
  @Override
  public void showNoResults() {
    StateViewBuilder.StateViewConfig entry = new StateViewBuilder.StateViewConfig(R.string.STORELOCATOR_SEARCH_NO_RESULTS);
    // Passes the previous empty view (null the first time) and keeps the returned one for
    // `isEmptyVisible` and `hideEmptyState`.
    emptyView = stateViewBuilder.showStateView(entry, emptyView, searchRoot);
  }
  
  @Override
  public void trackSearchStart() {
    trackAction(getString(R.string.tracking_action_start_search), searchTerm);
  }
  
  @Override
  public void showPageContent(LoadResult result) {
    loadingSpinner.setVisibility(View.GONE);
    
    boolean hasResults = hasResults();
    
    // The retry action on this state runs the saved search again.
    pageStateController.show(new ContentState(
        new PageStateConfig(
            result,
            true,
            hasResults,
            PageStateConfig.PageStateKind.CONTENT,
            v -> searchSavedTerm(),
            getTrackingCategory()
        )
    ));
    
    if (hasResults) {
      listSearch.setVisibility(View.VISIBLE);
    }
  }
  
  @Override
  public void showResults(List<StoreSearchResult> results) {
    resultAdapter = new ResultAdapter(results, getActivityContext());
    resultAdapter.setListener(new ResultSelectionHandler());
    listSearch.setAdapter(resultAdapter);
    
    listSearch.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void hideList() {
    listSearch.setVisibility(View.GONE);
  }
  
  @Override
  public void hideEmptyState() {
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    pageStateController.hide();
  }
  
  @Override
  public void showDistricts(List<StoreSearchResult> districts, String searchTerm, String marketChainName) {
    districtAdapter = new DistrictAdapter(districts, getActivityContext());
    // `marketChainName` becomes the region passed to `searchByDistrict` when a district is tapped.
    districtAdapter.setListener(new DistrictSelectionHandler(searchTerm, marketChainName));
    listSearch.setAdapter(districtAdapter);
    listSearch.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoading() {
    loadingSpinner.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    loadingSpinner.setVisibility(View.GONE);
  }
}
