/*
 * Recipe search results screen built on RecipeListFragment. It keeps a primary-coloured status bar
 * and toolbar, and fills the base class's no-op hooks with search analytics. Each lifecycle
 * override calls super first and then sets the primary colour, which replaces the white style the
 * base class applies. Error handling treats offline failures, status code 0 and all other failures
 * separately.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import app.analytics2.SearchAnalytics;
import app.ui.DialogBuilder;
import app.ui.IconButtonViewModel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class SearchRecipesFragment extends RecipeListFragment {

    public static SearchRecipesFragment newInstance(@NonNull String title) {
        SearchRecipesFragment fragment = new SearchRecipesFragment();
        Bundle bundle = new Bundle();
        // The search title serves as both list id and category name. No mbox id is stored, so
        // setupScreenTransitions reads it as null.
        bundle.putString("ARGUMENT_LIST_ID", title);
        bundle.putString("ARGUMENT_CATEGORY_NAME", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showEmptyState(@NonNull String message) {
        setStatusBarStyle(R.color.colorPrimary, false);
        setToolbarViewModel(IconButtonViewModel.builder()
                .setBackgroundColor(R.color.colorPrimary)
                .setButtonText(message)
                .setTextColor(R.color.colorWhite)
                .setLeftIcon(R.drawable.ic_back_arrow, getString(R.string.toolbar_back_btn_content_description))
                .build());
    }

    @Override
    public void showRecipeError(@NonNull String query) {
        // Sends the query to the null-search tracking call.
        SearchAnalytics.trackNullSearch("Search Recipes", query);
    }

    @Override
    public void showErrorDialog(@NonNull String query, boolean isOffline, int statusCode) {
        // When offline, this gives the generic error and an empty title. When online, status code
        // 0 shows a no-internet dialog naming the query, and any other code shows the fetch-error
        // dialog.
        if (isOffline) {
            showGenericError();
            showEmptyState("");
        } else {
            if (statusCode == 0) {
                showListViewModel(DialogBuilder.builder()
                        .icon(R.drawable.ic_connectivity_white_128dp)
                        .title(getString(R.string.error_no_internet_title))
                        .message(getString(R.string.error_no_internet_description, query))
                        .secondaryButton(getString(R.string.button_ok))
                        .build());
            } else {
                showListViewModel(DialogBuilder.builder()
                        .icon(R.drawable.ic_connectivity_white_128dp)
                        .title(getString(R.string.error_fetching_recipes_title))
                        .message(getString(R.string.error_fetching_recipes_description))
                        .secondaryButton(getString(R.string.button_ok))
                        .build());
            }
        }
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        setStatusBarStyle(R.color.colorPrimary, false);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        setStatusBarStyle(R.color.colorPrimary, false);
    }

    @Override
    public void updateRecipeServings(@NonNull String code, int position) {
        SearchAnalytics.trackSearchResultClicked(code, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle(R.color.colorPrimary, false);
    }

    @Override
    public void setRecipeRating(@Nullable String query, int resultsCount) {
        // Reports the query with its result count, then reports the same count as a show-all
        // event.
        SearchAnalytics.trackInternalSearch(query, resultsCount);
        SearchAnalytics.trackShowAllRecipes(resultsCount);
    }
}
