/*
 * Links the session with the local shopping list: logout wipes MyShoppingListDataSource, and
 * addProducts converts ShoppingListProduct items with ItemRequestMapper before saving them. Both
 * return Completables built with fromAction, so the storage call runs only when subscribed, and
 * any exception it throws is delivered as onError.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.data.source.MyShoppingListDataSource
import products.ShoppingListProduct
import io.reactivex.Completable
import javax.inject.Inject
import network.api.SessionRepository
import mappers.ItemRequestMapper
import mappers.ShoppingListItemMapper

class ShoppingListRepository
@Inject
constructor(
    private val myShoppingListDataSource: MyShoppingListDataSource,
    private val shoppingListItemDataMapper: ShoppingListItemMapper,
    private val itemRequestMapper: ItemRequestMapper
) : SessionRepository {

    override fun logout(): Completable {
        return Completable.fromAction {
            myShoppingListDataSource.clear()
        }
    }

    /**
     * Adds all [products] to the shopping list.
     *
     * @param products the products to add
     * @return [Completable] that runs the operation
     */
    fun addProducts(products: List<ShoppingListProduct>): Completable {
        return Completable.fromAction {
            // The whole list is mapped in one call and saved in one write, not one item at a time.
            myShoppingListDataSource.save(itemRequestMapper.mapList(products), false)
        }
    }
}
