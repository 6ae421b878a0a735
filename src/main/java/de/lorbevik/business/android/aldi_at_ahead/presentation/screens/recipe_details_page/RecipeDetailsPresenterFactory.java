/*
 * Static helper that builds a RecipeDetailsPresenter from its five dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import app.analytics.RateAppUtil;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartInteractor;

import app.catalog.mapping.CatalogMapper;

import javax.inject.Provider;

public final class RecipeDetailsPresenterFactory {
  /**
   * Arguments go to the constructor unchanged and in order; view and recipeDetailsView share a
   * type, so swapping them still compiles.
   */
  public static RecipeDetailsPresenter create(RecipeDetailsView view, CartInteractor cartInteractor, CatalogMapper catalogMapper, RecipeDetailsView recipeDetailsView, RateAppUtil rateAppUtil) {
    return new RecipeDetailsPresenter(view, cartInteractor, catalogMapper, recipeDetailsView, rateAppUtil);
  }
}
