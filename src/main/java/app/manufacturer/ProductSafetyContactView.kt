/*
 * Contract the contact presenter drives: a WishlistView that can also display a product safety
 * contact view model.
 */
package app.manufacturer

import app.wishlist.view.WishlistView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactViewModel

interface ProductSafetyContactView : WishlistView {
    fun showContactInformation(productSafetyContactInformationViewModel: ProductSafetyContactViewModel)
}
