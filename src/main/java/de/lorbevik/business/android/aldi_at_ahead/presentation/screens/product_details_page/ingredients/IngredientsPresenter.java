/*
 * Presenter for the ingredients screen. It is built with its view and a configuration interactor,
 * both passed to BasePresenter. Its work is loadIngredients, which gives the text to the view's
 * showIngredients only when the text is not null or empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;

import javax.inject.Inject;

public class IngredientsPresenter extends BasePresenter<IngredientsView, ConfigurationInteractor2> {

  @Inject
  IngredientsPresenter(@NonNull IngredientsView view,
                       @NonNull ConfigurationInteractor2 interactor) {
    super(view, interactor);
  }

  /**
   * Static, so the lambda captures only the text, and withViewIf supplies the view.
   */
  private static void showIngredients(String ingredients, IngredientsView view) {
    view.showIngredients(ingredients);
  }

  /**
   * Null and empty text are what isNotNullOrEmpty tests for. Its result goes to
   * withViewIf along with the display callback.
   */
  public void loadIngredients(@Nullable String ingredients) {
    this.withViewIf(PriceHtmlUtils.isNotNullOrEmpty(ingredients),
        (view) -> showIngredients(ingredients, view));
  }
}
