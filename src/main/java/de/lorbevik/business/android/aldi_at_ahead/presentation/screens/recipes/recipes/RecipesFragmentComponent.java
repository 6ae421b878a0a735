package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

/**
 * Injects the dependencies of {@link RecipesFragment}.
 */
public interface RecipesFragmentComponent {
  /**
   * Called once per fragment from HiltBaseFragment.inject(), which casts itself to
   * RecipesFragment.
   */
  void inject(RecipesFragment recipesFragment);
}
