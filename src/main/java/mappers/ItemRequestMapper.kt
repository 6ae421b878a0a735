package mappers

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ShoppingListItem
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject
import products.ShoppingListProduct

/**
 * Maps a product to the entry the shopping list file keeps.
 */
class ItemRequestMapper @Inject constructor() : BaseDataMapper<ShoppingListProduct, ShoppingListItem>() {

    override fun map(product: ShoppingListProduct) = ShoppingListItem(product.name, product.isSelected)
}
