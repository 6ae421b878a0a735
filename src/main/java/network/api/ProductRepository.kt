package network.api

import app.mylist.model.MyListSuggestion
import io.reactivex.Single

interface ProductRepository {

     /**
      * Both the list and its elements are nullable, so check each level.
      */
     fun getProducts(productName: String?, pageSize: Int) : Single<List<MyListSuggestion?>?>

}
