/*
 * Holds the shared screen logic for recipe lists. A Hilt-injected presenter drives this view
 * through the RecipeListView callbacks, and the fragment forwards user actions back to it. Setup
 * runs in setupScreenTransitions, which adds the sort and filter bar, sets a vertical layout
 * manager and initializes the presenter from the fragment arguments. Later, showRecipes installs
 * the adapter that every list update goes through. Sort and filter screens return through two
 * activity-result launchers; their results feed the presenter and scroll the list to the top.
 * Subclasses supply showEmptyState and may override the error dialog, the status bar colour and
 * the tracking hooks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import app.databinding.RecyclerBinding5;

import app.analytics2.IngredientTracker;

import app.ui.DialogBuilder;

import app.listener2.ErrorListener;
import app.listener2.RemoveFilterListener;

import app.listing2.ListingAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue;
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentStackUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class RecipeListFragment extends BaseHiltFragment<RecyclerBinding5>
        implements RecipeListView, RecipeListView2, ErrorListener, RemoveFilterListener {

  @Inject
  RecipeListPresenter presenter;

  private RecyclerBinding5 binding;
  /**
   * Null until showRecipes runs, so adapter calls such as showResultCount, showSelectedFilters or
   * the footer updates expect the presenter to have shown recipes first.
   */
  private ListingAdapter adapter;
  private SortFilterBar sortFilterBar;
  /**
   * Blocks repeated item taps. onRootClick sets it before asking the presenter to open a recipe,
   * and only openRecipeDetails or onRefreshRequested clear it, so any taps in between are ignored.
   */
  boolean pendingLoad = false;

  /**
   * Registered in a field initializer because registerForActivityResult must be called before the
   * fragment is created; results are delivered to onSortResult.
   */
  ActivityResultLauncher<Intent> sortLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      this::onSortResult
  );
  ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      this::onFilterResult
  );

  private void onSortResult(ActivityResult result) {
    Intent data = result.getData();

    // A cancelled result, a missing intent or a missing extra leaves the sort unchanged.
    if (result.getResultCode() == Activity.RESULT_OK
        && data != null
        && data.hasExtra("EXTRA_SELECTED_SORTING_OPTION")) {
      // API 33 and later use the typed getParcelableExtra; older versions fall back to the untyped
      // overload.
      FacetValue sortingOption = PermissionChecker.isSdkAtLeast33() ? data.getParcelableExtra(
          "EXTRA_SELECTED_SORTING_OPTION",
          FacetValue.class
      ) : data.getParcelableExtra("EXTRA_SELECTED_SORTING_OPTION");
      presenter.selectCategory(sortingOption);
      // After the presenter applies the new sort, the list jumps back to its first item. This is
      // skipped if no layout manager is set yet.
      if (binding.recyclerView.getLayoutManager() != null) {
        binding.recyclerView.getLayoutManager().scrollToPosition(0);
      }
    }
  }

  private void onFilterResult(ActivityResult result) {
    Intent data = result.getData();
    if (result.getResultCode() == Activity.RESULT_OK
        && data != null
        && data.hasExtra("EXTRA_SELECTED_FILTERS")) {
      ArrayList<Facet> facets = PermissionChecker.isSdkAtLeast33() ? data.getParcelableArrayListExtra(
          "EXTRA_SELECTED_FILTERS",
          Facet.class
      ) : data.getParcelableArrayListExtra("EXTRA_SELECTED_FILTERS");
      // The empty second argument and the all-recipes label are the same values that applyFacets
      // passes.
      presenter.setFacets(facets, "", requireContext().getResources().getString(R.string.all_recipes));
      if (binding.recyclerView.getLayoutManager() != null) {
        binding.recyclerView.getLayoutManager().scrollToPosition(0);
      }
    }
  }

  /**
   * Success and fallback callbacks for runWithOfflineFallback in onActionClick. They mirror the
   * helpers in the adapter listener that showRecipes builds.
   */
  private void onSuccessLoad() {
    presenter.loadNextPage();
    setLoading(false);
  }

  private void onFailedLoad() {
    setLoading(true);
  }

  private void retryItem(int position) throws Exception {
    // Null when the row is not laid out, in which case nothing happens; the cast assumes the row
    // at this position uses a FavoriteViewHolder.
    ListingAdapter.FavoriteViewHolder holder = (ListingAdapter.FavoriteViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(
        position);
    if (holder != null) {
      holder.hideError();
    }
  }

  private void hideFooterLoader() {
    adapter.setLoadingFooterVisible(false);
  }

  private void showFooterLoader() {
    adapter.setLoadingFooterVisible(true);
  }

  /**
   * Runs as the runnable posted by setLoading: true shows the adapter's end footer, and false
   * hides it.
   */
  private void applyLoading(boolean shouldLoad) {
    adapter.setEndFooterVisible(shouldLoad);
  }

  private void sendAccessibilityFocus() {
    binding.getRoot()
        .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  private void addSortFilterBar() {
    sortFilterBar = new SortFilterBar(getContext());
    sortFilterBar.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
    sortFilterBar.setSortFilterListener(
        new SortFilterBar.SortFilterListener() {

          @Override
          public void onSortClicked() {
            presenter.showFavoritesIfPresent();
          }

          @Override
          public void onFilterClicked() {
            presenter.restoreFacets();
          }
        }
    );
    sortFilterBar.setButtons(
        getString(R.string.sort_bar_sorting),
        getString(R.string.sort_bar_filters),
        true,
        true
    );
    sortFilterBar.setEnabled(true);
    // The bar is kept in sortFilterBar so that setSortEnabled and setFilterCount can reach it
    // later.
    addContentView(sortFilterBar);
  }

  public RecipeListFragment() {

  }

  @Override
  public void hideLoadingItems() {
    adapter.notifyRecipesRemoved();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.recycler_binding;
  }

  @Override
  public void showFooterLoading() {
    // The footer change is queued on the RecyclerView's message queue instead of being applied
    // inside the caller, so it runs later on the UI thread.
    binding.recyclerView.post(this::showFooterLoader);
  }

  @Override
  protected BasePresenter getBasePresenter() {
    return presenter;
  }

  @Override
  public void showRecipeError(@NonNull String query) {
  }

  @Override
  public void setRecipeFavorite(@NonNull String recipeId, boolean isFavorite) {
    // Only tracks the change under the source tag RListP; no list state is updated here.
    IngredientTracker.trackMyRecipeChange(recipeId, "RListP", isFavorite, "");
  }

  @Override
  public void setLoading(boolean shouldLoad) {
    // Example: setLoading(true) queues showing the end footer and, through hideFooterLoading,
    // queues hiding the loading footer, while setLoading(false) only queues hiding the end footer.
    binding.recyclerView.post(() -> this.applyLoading(shouldLoad));
    if (shouldLoad) {
      hideFooterLoading();
    }
  }

  @Override
  public void applyFacets(@NonNull List<Facet> facets) {
    presenter.setFacets(facets, "", requireContext().getResources().getString(R.string.all_recipes));

  }

  @Override
  public void hideFooterLoading() {
    this.binding.recyclerView.post(this::hideFooterLoader);
  }

  @Override
  public void onActionClick() {
    // Uses the same success and fallback pair as onEndReached; hideOfflineBanner also calls this
    // to resume loading.
    presenter.runWithOfflineFallback(this::onSuccessLoad, this::onFailedLoad);
  }

  @Override
  public void openRecipeDetails(String recipeId) {
    // Cleared before navigating so that the list accepts taps again when the user returns.
    pendingLoad = false;
    navigateToBaseFragment(
        RecipeDetailsPageFragment.newInstance(recipeId),
        "RecipeDetailsPageFragment"
    );
  }

  @Override
  protected void onContentBound() {
    // Waits one second after the content is bound, then announces focus on the root view to
    // accessibility services.
    binding.getRoot().postDelayed(this::sendAccessibilityFocus, 1000);
  }

  @Override
  public void resetAdapter() {
    adapter.notifyRecipesChanged();
  }

  @Override
  protected void onReadyToDisplay() {
    presenter.refreshIfNeeded();
  }

  @Override
  public void showItemRetry(int position) {
    ListingAdapter.FavoriteViewHolder holder = (ListingAdapter.FavoriteViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(
        position);
    if (holder != null) {
      // The retry action handed to the row only hides its error again, through retryItem.
      holder.showError(position, () -> retryItem(position));
    }
  }

  @Override
  public void showErrorDialog(@NonNull String query, boolean isOffline, int statusCode) {
    // When offline or with an invalid session, a generic error plus an empty-state title replaces
    // the list. Otherwise the dialog names the query in quotes, so the query pasta is passed to
    // the message as "pasta".
    if (isOffline || !presenter.isSessionValid()) {
      showGenericError();
      showEmptyState("");
    } else {
      showListViewModel(DialogBuilder.builder()
          .icon(R.drawable.ic_connectivity_white_128dp)
          .title(getString(R.string.error_fetching_recipes_title))
          .message(getString(R.string.error_fetching_recipes_description, '"' + query + '"'))
          .secondaryButton(getString(R.string.button_ok))
          .build());
    }
  }

  @Override
  public void onRemoveFilterSelection(int position, String code, String name) {
    presenter.filterFacets(position, code, name);
  }


  @Override
  protected void setupScreenTransitions() {
    super.setupScreenTransitions();
    addSortFilterBar();
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

    // Each value stays null when no arguments were set, and presenter.initialize receives the
    // nulls as they are.
    String listId = null, categoryName = null, mboxId = null;
    if (getArguments() != null) {
      listId = getArguments().getString("ARGUMENT_LIST_ID");
      categoryName = getArguments().getString("ARGUMENT_CATEGORY_NAME");
      mboxId = getArguments().getString("ARGUMENT_MBOX_ID");
    }
    // A whitespace-only name, such as three spaces, becomes the default title; a null name is left
    // null.
    if (categoryName != null && categoryName.trim().length() == 0) {
      categoryName = getString(R.string.messages_default_title);
    }
    setStatusBarStyle(R.color.colorWhite, true);

    this.presenter.initialize(listId, categoryName, mboxId);
  }

  @Override
  public void showSelectedFilters(@NonNull List<FacetOption> facetFilters) {
    adapter.setFacets(facetFilters);
  }

  @Override
  public void setProgressVisible(boolean shouldShow) {
    setLoadingVisible(shouldShow);
  }

  protected void onToolbarLeftClick() {
    presenter.clearFiltersAndReload();
  }

  @Override
  public void onRetry() {
    presenter.reloadList();
  }

  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  @Override
  public void openFilters(@NonNull List<Facet> facets, @NonNull String categoryName) {
    FragmentActivity activity = getActivity();

    // Nothing is launched if the fragment has no activity; the filter result comes back through
    // onFilterResult.
    if (activity != null) {
      filterLauncher.launch(
          FilterActivity.createIntent(activity, facets, categoryName, "")
      );
    }
    // The filter screen slides up while the list stays in place. OVERRIDE_TRANSITION_OPEN needs
    // API 34, which the RequiresApi annotation mirrors.
    PermissionChecker.INSTANCE.overrideTransition(
        requireActivity(),
        Activity.OVERRIDE_TRANSITION_OPEN,
        R.anim.slide_up,
        R.anim.stay_where_you_are
    );
  }

  @Override
  public void hideOfflineBanner() {
    super.hideOfflineBanner();
    // Once the banner is gone, the same load attempt as the action button runs again.
    onActionClick();
  }

  @Override
  public void onRefreshRequested() {
    super.onRefreshRequested();
    // Reapplies the white status bar after the base refresh handling and reopens item taps.
    setStatusBarStyle(R.color.colorWhite, true);
    pendingLoad = false;
  }

  @Override
  public void showRecipes(@NonNull List<ProductBadgeItem> recipes) {
    // Each call builds and installs a new adapter, replacing the previous instance and any state
    // that was set on it.
    this.adapter = new ListingAdapter(
        new ListingAdapter.ItemListenerAdapter() {

          private void loadNextPage() {
            presenter.loadNextPage();
            setLoading(false);
          }

          private void startLoading() {
            setLoading(true);
          }

          @Override
          public void onEndReached() {
            presenter.runWithOfflineFallback(
                this::loadNextPage,
                this::startLoading
            );
          }

          @Override
          public void onRootClick(int position) {
            // Only the first tap opens a recipe until pendingLoad is cleared.
            if (!pendingLoad) {
              pendingLoad = true;
              presenter.openRecipe(position);
            }
          }

          @Override
          public void onFavoriteClick(int position) {
            presenter.onItemSaveClick(position);
          }
        },
        this,
        false,
        true,
        RecipeListFragment.this
    );
    // Must be set before setAdapter, because RecyclerView rejects a change of stable-id mode once
    // the adapter has observers.
    this.adapter.setHasStableIds(false);
    this.binding.recyclerView.setAdapter(this.adapter);
    // Stops touches from being split across two rows, so two items cannot be tapped at the same
    // time.
    this.binding.recyclerView.setMotionEventSplittingEnabled(false);
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    setStatusBarStyle(R.color.colorWhite, true);
  }

  @Override
  public void updateRecipeServings(@NonNull String recipeId, int servings) {

  }

  @Override
  public void showResultCount(int numberOfArticles) {
    // Example: a count of 1 picks the singular string, and 3 picks the plural string formatted
    // with 3; zero or a negative count clears the text.
    if (numberOfArticles > 0) {
      this.adapter.setCountText(
          getResources().getString(
              numberOfArticles == 1 ?
                  R.string.result_count_singular : R.string.result_count_plural,
              numberOfArticles)
      );
    } else {
      this.adapter.setCountText("");
    }
  }

  @Override
  public void openRecipeShare(@NonNull String recipeId, String source, String link) {
    // The page name is the prefix joined to the id, so id 42 gives Recipe_Listing_42.
    trackProductPageView(
        String.format("%s%s", "Recipe_Listing_", recipeId),
        "My_Recipe_List",
        null,
        source, link, ""
    );
  }

  @Override
  public void showEmptyMessage(@NonNull String message) {
    showEmptyState(
        message.trim().length() == 0 ?
            requireActivity().getResources().getString(R.string.messages_default_title) :
            message
    );
  }

  @Override
  public void reload() {
    // hideOverlay is skipped when the fragment is no longer added to its host.
    if (isAdded()) {
      hideOverlay();
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  @Override
  public void openSortOptions(@NonNull List<FacetValue> options) {
    // Stops any fling first so the list is not moving when the sort screen opens; the result comes
    // back through onSortResult.
    binding.recyclerView.stopScroll();
    FragmentActivity activity = getActivity();
    if (activity != null) {
      sortLauncher.launch(
          SortingItemsActivity.createIntent(activity, options)
      );
    }
  }

  @Override
  public void setSortEnabled(boolean isEnabled) {
    sortFilterBar.setEnabled(isEnabled);
  }

  @Override
  public void appendRecipes(@NonNull List<ProductBadgeItem> products) {
    this.adapter.setRecipes(products);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restores the white status bar only when the top of its tab's stack is a recipe list.
    Fragment topFragment = FragmentStackUtils.getTopFragment(getParentFragmentManager());
    if (topFragment instanceof RecipeListFragment) {
      setStatusBarStyle(R.color.colorWhite, true);
    }
  }

  @Override
  protected void setBinding(@NonNull RecyclerBinding5 binding) {
    this.binding = binding;
  }

  @Override
  public void setFilterCount(int count) {
    sortFilterBar.setFilterCount(count);
  }

  @Override
  public void showGenericError() {
    showViewModel(DialogBuilder.builder()
        .title(getString(R.string.recipe_generic_error_title))
        .message(getString(R.string.recipe_generic_error_body))
        .primaryButton(getString(R.string.button_retry))
        .build());
  }

  @Override
  public void notifyRecipesChanged(int positionStart, int itemCount) {
    adapter.notifyItemRangeChanged(positionStart, itemCount);
  }

  @Override
  public void setRecipeRating(@NonNull String query, int rating) {

  }

  /**
   * Each subclass decides how its toolbar shows the empty-state or error message.
   */
  protected abstract void showEmptyState(@NonNull String message);

}
