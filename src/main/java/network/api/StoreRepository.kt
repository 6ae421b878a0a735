/*
 * Declares store lookups as Singles: lists filtered by parameter objects or unfiltered, and
 * details for one store id.
 */
package network.api

import app.store.model.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter
import io.reactivex.Single

interface StoreRepository {
    fun getStores(bodyParameter: RetrieveStoreListParameter): Single<List<StoreModel>>

    fun getStoresByQuery(bodyParameter: RetrieveStockCheckStoreListParameter): Single<List<StoreModel>>

    fun getAllStores(): Single<List<StoreModel>>

    fun getStoreDetails(storeId: String): Single<StoreModel>

    /**
     * Stock details come back as a StoreModel for one store and product code.
     */
    fun getStoreStockDetails(storeId: String, productCode: String): Single<StoreModel>
}
