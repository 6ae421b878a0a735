package app.data.source

import app.mylist.suggestions.SearchTerm
import io.reactivex.Completable
import io.reactivex.Single

interface CartDataSource2 {
    /**
     * Returns nothing, unlike addCartItem, whose Completable reports completion or failure.
     */
    fun removeCartItem(itemId: Int)
    fun addCartItem(itemId: Int, cart: SearchTerm): Completable
    fun getCartItems(itemId: Int): Single<List<SearchTerm>>
}
