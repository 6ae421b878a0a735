/*
 * Returns MyListSuggestion entries for a product name and page size.
 */
package network.api

import app.mylist.model.MyListSuggestion
import io.reactivex.Single

interface ProductRepository {

     fun getProducts(productName: String, pageSize: Int) : Single<List<MyListSuggestion>>

}
