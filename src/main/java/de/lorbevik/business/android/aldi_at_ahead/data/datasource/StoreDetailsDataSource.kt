package de.lorbevik.business.android.aldi_at_ahead.data.datasource

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreDetailStockInfoEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity
import io.reactivex.t_2
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * retrieveAllStores and cacheStores have no HTTP annotation, so a Retrofit proxy cannot serve
 * them. An implementation must provide them itself. getStoreStockDetails sends all store codes in
 * one storesList string.
 */
interface StoreDetailsDataSource {

    /**
     * Retrieves the details of a store depending on the code given.
     *
     * @param storeId The code of the store to be retrieved.
     * @return The SalesUnit details.
     */

    @GET("store/{storeId}")
    fun getStoreDetails(@Path("storeId") storeId: String): t_2<StoreEntity>

    /**
     * Retrieves the stock details of a store depending on the code given.
     *
     * @return The SalesUnit details.
     */

    @GET("product/{productId}")
    fun getStoreStockDetails(@Path("productId") productId: String, @Query("storesList") storesList: String): t_2<StoreDetailStockInfoEntity>

    /**
     * Returns the list of cached stores.
     *
     * @return A list of cached [StoreEntity].
     */
    fun retrieveAllStores(): t_2<Collection<StoreEntity>>

    /**
     * Caches given list of [StoreEntity].
     */
    fun cacheStores(stores: List<StoreEntity>)
}
