package cart

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem

/**
 * One product line of a [CartModel], built by CartEntryDataMapper.
 */
data class CartEntryModel(
    val entryNumber: Int,
    var product: DetailedProductItem
)
