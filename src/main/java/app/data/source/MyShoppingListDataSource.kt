package app.data.source

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ShoppingListItem

/**
 * The locally kept shopping list.
 */
interface MyShoppingListDataSource {

    fun clear()

    /**
     * Without replaceExisting the given items are added to those already kept.
     */
    fun save(list: MutableList<ShoppingListItem>, replaceExisting: Boolean)
}
