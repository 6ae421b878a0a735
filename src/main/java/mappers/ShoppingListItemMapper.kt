package mappers

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ShoppingListItem
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject
import products.ShoppingListProduct

/**
 * Maps a kept shopping list entry back to a product.
 */
class ShoppingListItemMapper @Inject constructor() : BaseDataMapper<ShoppingListItem, ShoppingListProduct>() {

    override fun map(item: ShoppingListItem) = ShoppingListProduct(item.item, item.isSelected)
}
