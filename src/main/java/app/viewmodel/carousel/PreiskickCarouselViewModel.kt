/*
 * Data class tile view model holding a promo count and a list of PromoTypeViewModel items.
 */
package app.viewmodel.carousel

import app.tiles.BaseTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel

data class PreiskickCarouselViewModel(
    val promoCount: Int,
    val items: List<PromoTypeViewModel>
) :
    BaseTileViewModel()
