/*
 * Display contract for a selected recipe's title and category text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes

interface RecipeSelectionView {

    fun showRecipeTitle(title: String)

    fun showRecipeCategory(category: String)
}
