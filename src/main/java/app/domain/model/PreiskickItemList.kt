package app.domain.model

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItem

/**
 * The price-kick carousel tile: the number of promotions to show and the promotions, in page order
 * (an entry that could not be read stays null).
 */
class PreiskickItemList(
    val promoCount: Int,
    val items: List<PreiskickPromoItem?>?
) : BaseModel()
