package basket

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem

/**
 * A list of product cells, as PromoProductMapper builds it from the Preiskick groups.
 */
class BasketModel(
    var items: List<DetailedProductItem>?
)
