/*
 * Analytics calls the presenter makes for page views and favourite removals.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes

interface FavouriteRecipesTracker {
    fun trackPageView()
    fun trackFavouriteChange(recipeCode: String)
}
