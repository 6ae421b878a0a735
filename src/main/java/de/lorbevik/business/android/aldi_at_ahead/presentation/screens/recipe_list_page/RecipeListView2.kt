/*
 * Recipe list screen updates keyed by recipe id (servings, favorite, rating), plus sharing a
 * recipe and showing an error message.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page

interface RecipeListView2 {

    fun updateRecipeServings(recipeId: String, servings: Int)

    fun setRecipeFavorite(recipeId: String, favorite: Boolean)

    fun setRecipeRating(recipeId: String, rating: Int)

    fun openRecipeShare(title: String, caption: String, shareUrl: String)

    fun showRecipeError(message: String)
}
