/*
 * Builds a RecipeListPresenter by passing the view, interactor, data source and rate-app helper
 * straight to its constructor, so the presenter can be created outside injection with the same
 * arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import app.analytics.RateAppUtil;

import app.contract.InteractorC;

import javax.inject.Provider;

public final class RecipeListPresenterFactory {

  public static RecipeListPresenter create(
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListView recipeListView,
    InteractorC interactorC, RecipeListView2 recipeListView2, RateAppUtil rateAppUtil) {
    return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListPresenter(recipeListView, interactorC, recipeListView2, rateAppUtil);
  }
}
