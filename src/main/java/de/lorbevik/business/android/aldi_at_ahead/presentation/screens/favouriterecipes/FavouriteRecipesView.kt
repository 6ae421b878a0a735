/*
 * Operations the presenter uses to drive the favourite-recipes screen: list updates, header count,
 * empty and error states, tooltip and navigation.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem
import app.wishlist.view.WishlistView

interface FavouriteRecipesView : WishlistView {
    fun setRecipeItems(favouriteRecipes: List<ProductBadgeItem>)
    fun updateHeaderCount(size: Int)
    fun showEmptyState()
    fun showErrorState()
    fun openRecipe(recipeId: String)
    fun showTooltip()
    fun navigateToRecipes()
    fun setScreenTitle(screenTitle: String)
    fun notifyItemsChanged(position: Int, length: Int, list: List<ProductBadgeItem>)
    fun notifyItemsRemoved(position: Int, length: Int, list: List<ProductBadgeItem>)
    /**
     * Set to true after a swipe so the next reloadIfPending reloads the list.
     */
    fun setReloadPending(reload: Boolean)
}
