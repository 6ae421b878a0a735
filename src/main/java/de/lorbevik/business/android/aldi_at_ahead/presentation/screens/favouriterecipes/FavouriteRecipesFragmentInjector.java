/*
 * Declares the injection method the generated component implements for FavouriteRecipesFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

public interface FavouriteRecipesFragmentInjector {

  void inject(FavouriteRecipesFragment FavouriteRecipesFragment);
}
