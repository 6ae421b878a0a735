package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import dagger.MembersInjector;

public final class FavouriteRecipesFragmentMembersInjector implements MembersInjector<FavouriteRecipesFragment> {

  /**
   * Overwrites the presenter field directly. The field must be visible from this package.
   */
  public static void injectRecipesDependency(FavouriteRecipesFragment instance,
                                             FavouriteRecipesPresenter favouriteRecipesPresenter) {
    instance.presenter = favouriteRecipesPresenter;
  }
}
