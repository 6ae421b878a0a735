package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;

import javax.inject.Provider;

/**
 * Supplies a FavouriteRecipesFragment by passing the fragment captured at construction to
 * FragmentInjectionModule.provideFavouriteRecipesScreen. The instance and static entry points
 * share this single call.
 */
public final class FavouriteRecipesFactory implements Provider<FavouriteRecipesFragment> {
  private final FragmentInjectionModule module;

  private final Fragment screen;

  public FavouriteRecipesFactory(FragmentInjectionModule module, Fragment screen) {
    this.module = module;
    this.screen = screen;
  }

  @Override
  public FavouriteRecipesFragment get() {
    return provide(module, screen);
  }

  /**
   * Each call reaches the module afresh, since this class caches nothing. A null result throws
   * NullPointerException via checkNotNullFromProvides.
   */
  public static FavouriteRecipesFragment provide(FragmentInjectionModule module, Fragment screen) {
    return Preconditions.checkNotNullFromProvides(module.provideFavouriteRecipesScreen(screen));
  }
}
