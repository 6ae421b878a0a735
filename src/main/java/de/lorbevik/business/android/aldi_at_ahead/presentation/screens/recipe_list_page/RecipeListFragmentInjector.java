/*
 * Hilt entry point that injects a RecipeListFragment; BaseHiltFragment casts its component to this
 * type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

public interface RecipeListFragmentInjector {
  void inject(RecipeListFragment recipeListFragment);
}
