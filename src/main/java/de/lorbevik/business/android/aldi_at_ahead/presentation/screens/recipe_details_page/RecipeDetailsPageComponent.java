/*
 * Declares the one method that injects a RecipeDetailsPageFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

public interface RecipeDetailsPageComponent {

    void inject(RecipeDetailsPageFragment fragment);
}
