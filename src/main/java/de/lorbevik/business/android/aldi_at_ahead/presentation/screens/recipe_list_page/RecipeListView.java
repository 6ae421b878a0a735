/*
 * Callbacks that a recipe-list presenter uses to drive its screen, added on top of the wishlist
 * view contract. They cover loading and footer state, list content, errors, result counts, and
 * sort and filter navigation. RecipeListFragment implements every method declared here, and its
 * subclasses override some of them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue;

import java.util.List;

import app.wishlist.view.WishlistView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

public interface RecipeListView extends WishlistView {

    /**
     * In RecipeListFragment, true shows the end footer and hides the loading footer.
     */
    void setLoading(boolean isLoading);

    void setProgressVisible(boolean shouldShow);

    void showGenericError();

    void reload();

    void resetAdapter();

    void showEmptyMessage(@NonNull String message);

    void notifyRecipesChanged(int positionStart, int itemCount);

    /**
     * In RecipeListFragment this installs a fresh adapter, whereas appendRecipes hands the list to
     * the existing adapter's setRecipes.
     */
    void showRecipes(@NonNull List<ProductBadgeItem> products);

    void appendRecipes(@NonNull List<ProductBadgeItem> products);

    void showResultCount(int numberOfArticles);

    /**
     * Of the implementations here, only SearchRecipesFragment reads statusCode, and it shows a
     * no-internet dialog when the code is 0.
     */
    void showErrorDialog(String query, boolean isOffline, int statusCode);

    void showItemRetry(int position);

    void showFooterLoading();

    void hideFooterLoading();

    void openRecipeDetails(String recipeId);

    void hideLoadingItems();

    void setFilterCount(int filterCount);

    void applyFacets(@NonNull List<Facet> facets);

    void openFilters(@NonNull List<Facet> facets, @NonNull String categoryName);

    void openSortOptions(@NonNull List<FacetValue> options);

    void showSelectedFilters(@NonNull List<FacetOption> facetFilters);

    void setSortEnabled(boolean isEnabled);

    /*
     * RecipeListPresenter also calls these; RecipeListFragment has no counterpart for them, so they
     * do nothing there.
     */

    default void showFilterState(@NonNull BasePresenter.ScreenState state, boolean isLoading, int count) {
    }

    default void updateToolbar(String title, boolean isLoading, int count) {
    }

    default void showListHeader(String title, String subtitle) {
    }

    default void hideListHeader() {
    }

    default void setFilterButtonVisible(boolean isVisible) {
    }
}
