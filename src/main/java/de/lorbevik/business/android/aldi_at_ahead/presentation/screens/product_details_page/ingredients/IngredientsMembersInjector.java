package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import dagger.MembersInjector;

public final class IngredientsMembersInjector implements MembersInjector<IngredientsFragment> {
  public static void injectPresenter(IngredientsFragment fragment, IngredientsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
