/*
 * Recipes page contract built on BaseScreenView. It shows a product with its image URL, title and
 * CategoryViewModel, the recipe image by URL, and each step as a number and a description, both
 * passed as strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseScreenView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel

interface RecipesPageView : BaseScreenView {

    /**
     * Redeclared from BaseScreenView.
     */
    override fun trackAssetClick(alertText: String?, alertTitle: String, positive: String?, negative: String)

    fun showMabeProduct(imgUrl: String, title: String, viewModel: CategoryViewModel)

    fun showRecipeImage(url: String)

    fun showRecipeStep(number: String, description: String)
}
