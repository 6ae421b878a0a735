package de.lorbevik.business.android.aldi_at_ahead.data.datasource

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreDetailStockInfoEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity
import io.reactivex.Single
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
    fun getStoreDetails(@Path("storeId") storeId: String): Single<StoreEntity>

    /**
     * Retrieves the stock details of a store depending on the code given.
     *
     * @return The SalesUnit details.
     */

    @GET("product/{productId}")
    fun getStoreStockDetails(@Path("productId") productId: String, @Query("storesList") storesList: String): Single<StoreDetailStockInfoEntity>

    /**
     * Returns the list of cached stores.
     *
     * @return A list of cached [StoreEntity].
     */
    fun retrieveAllStores(): Single<Collection<StoreEntity>>

    /**
     * Caches given list of [StoreEntity].
     */
    fun cacheStores(stores: List<StoreEntity>)
}
