/*
 * Passes a list of shopping-list products straight to ShoppingListRepository.addProducts.
 */
package app.shoppinglist

import products.ShoppingListProduct
import app.usecase3.ParameterizedCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Adds a list of {@link ShoppingListProduct} Products
 */
class AddProductsUseCase @Inject constructor(
    private val myShoppingListRepository: ShoppingListRepository
) : ParameterizedCompletableUseCase<List<ShoppingListProduct>> {

    /**
     * Returns the repository's Completable as is, adding no scheduling or error handling.
     */
    override fun executeWith(productList: List<ShoppingListProduct>): Completable =
        myShoppingListRepository.addProducts(productList)
}
