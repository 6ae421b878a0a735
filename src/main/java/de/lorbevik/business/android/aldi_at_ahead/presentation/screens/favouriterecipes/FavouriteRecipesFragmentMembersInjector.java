/*
 * Assigns the presenter of a FavouriteRecipesFragment. injectMembers fetches a presenter from the
 * provider on every call and forwards it to the static setter below.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteRecipesFragmentMembersInjector implements MembersInjector<FavouriteRecipesFragment> {
  private final Provider<FavouriteRecipesPresenter> favouriteRecipesPresenterProvider;

  public FavouriteRecipesFragmentMembersInjector(Provider<FavouriteRecipesPresenter> favouriteRecipesPresenterProvider) {
    this.favouriteRecipesPresenterProvider = favouriteRecipesPresenterProvider;
  }

  @Override
  public void injectMembers(FavouriteRecipesFragment instance) {
    injectRecipesDependency(instance, favouriteRecipesPresenterProvider.get());
  }


  /**
   * Static, so generated code can call it with an already obtained presenter. It overwrites the
   * fragment's presenter field with the argument as given, null included.
   */
  public static void injectRecipesDependency(FavouriteRecipesFragment instance,
                                             FavouriteRecipesPresenter favouriteRecipesPresenter) {
    instance.presenter = favouriteRecipesPresenter;
  }
}
