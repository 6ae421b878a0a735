/*
 * Dagger members injector for IngredientsFragment. injectMembers gets one presenter from its
 * provider and passes it to the static injectPresenter, which writes the fragment's presenter
 * field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngredientsMembersInjector implements MembersInjector<IngredientsFragment> {
  private final Provider<IngredientsPresenter> presenterProvider;

  public IngredientsMembersInjector(Provider<IngredientsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IngredientsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IngredientsFragment fragment, IngredientsPresenter presenter) {
    // This works only while the presenter field stays visible from this package.
    fragment.presenter = presenter;
  }
}
