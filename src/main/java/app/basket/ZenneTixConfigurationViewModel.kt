/*
 * Bundles a subcategory list with two date lists, one for coming-soon items and one for items on
 * sale now.
 */
package app.basket

import app.fentevex.model.FenteVexDateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel

data class ZenneTixConfigurationViewModel(
    val categories: List<SubcategoryViewModel>,
    val comingSoon: List<FenteVexDateViewModel>,
    val onSaleNow: List<FenteVexDateViewModel>
)
