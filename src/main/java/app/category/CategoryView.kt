/*
 * Lists the calls CategoryPresenter makes on its screen: showing title, subcategories and
 * proposition text, navigating onward and tracking page views.
 */
package app.category

import app.category.CategoryPresenter.CategoryType
import app.wishlist.view.WishlistView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel

interface CategoryView : WishlistView {
    fun showTitle(title: String)
    fun showSubcategories(subcategories: List<SubcategoryViewModel>)
    fun trackRecipeSubcategory(listId: String)
    fun openProductDetails(id: String, name: String, subtitle: String?, withNote: Boolean)
    fun showPropositionMessage(message: String, quantity: Int)
    fun openRecipeDetails(taxonomy: String, name: String)
    fun openSubcategory(id: String, subcategoryName: String, categoryType: CategoryType)
    /**
     * type is 1 when a category opens with a model and 2 when a subcategory is clicked.
     */
    fun trackProductSubcategory(listId: String, type: Int)
}
