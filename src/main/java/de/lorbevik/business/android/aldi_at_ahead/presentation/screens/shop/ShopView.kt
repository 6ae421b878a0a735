package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop

import app.contract.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel

/**
 * Navigation callbacks of the shop screen that ShopPresenter drives. ShopFragment implements it;
 * as the AnalyticsTracker it is also the destination of the shop's mbox tiles.
 */
interface ShopView : AnalyticsTracker {

    fun navigateToFavouriteRecipes(title: String)

    fun navigateToProductCategory(categoryId: String, categoryName: String, categoryViewModel: CategoryViewModel)

    fun navigateToOnSaleCategory(
        categoryId: String,
        onSaleDate: String,
        categoryName: String,
        mixedList: Boolean,
        mboxId: String
    )

    fun navigateToRecipeCategoryTab(categoryId: String, categoryName: String)

    fun openImageViewer(imageUrl: String)

    fun openPdfViewer(pdfLink: String)
}
