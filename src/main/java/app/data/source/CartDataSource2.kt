/*
 * Cart storage keyed by an integer type; adding returns a Completable, and reading returns a
 * Single list of SearchTerm.
 */
package app.data.source

import app.mylist.suggestions.SearchTerm
import io.reactivex.Completable
import io.reactivex.Single

interface CartDataSource2 {
    fun removeCartItem(type: Int)
    fun addCartItem(type: Int, searchTerm: SearchTerm): Completable
    fun getCartItems(type: Int): Single<List<SearchTerm>>
}
