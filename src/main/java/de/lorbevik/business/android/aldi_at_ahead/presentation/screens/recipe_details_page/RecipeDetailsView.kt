/*
 * Display contract for recipe details, adding loading states and title, subtitle and image to
 * RecipeDetailsView2.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page

interface RecipeDetailsView : RecipeDetailsView2 {

    fun showLoadingIndicator()

    fun hideLoadingIndicator()

    fun showRecipeDetails(recipeTitle: String, subTitle: String, imageUrl: String)

    fun showLoadingPlaceholders()
}
