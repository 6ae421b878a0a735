/*
 * Declares what the presenter asks of the screen on top of WishlistView: open a category or a
 * filtered themes list, show a product or the loaded model, and report tile clicks.
 * showViewModel's enabled receives the presenter's not-logged flag.
 */
package app.zennetix

import app.basket.ZenneTixConfigurationViewModel
import app.fentevex.model.FenteVexDateViewModel
import app.wishlist.view.WishlistView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import java.util.Locale

interface ZenneTixView : WishlistView {

    fun showCategory(id: String, name: String, category: CategoryViewModel?)

    fun showThemes(
        key: String,
        title: String,
        filters: Set<Map.Entry<String, String>>
    )

    fun showProduct(date: FenteVexDateViewModel, enabled: Boolean, locale: Locale)

    fun showViewModel(viewModel: ZenneTixConfigurationViewModel?, enabled: Boolean)

    fun trackTileClick(assetId: String, componentType: String, assetName: String, targetScreen: String)

}
