package de.lorbevik.business.android.aldi_at_ahead.data.datasource

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreListResponseEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This uses the same product path as getStoreStockDetails, but it selects stores by coordinates
 * instead of a storesList string.
 */
interface StoreListStockCheckDataSource {

    /**
     * Retrieves the list of SalesUnits close to the set location.
     *
     * @param latitude  The latitude of the location.
     * @param longitude The longitude of the location.
     * @return The 'StoreListResponseEntity' with the stores found for the product.
     */

    @GET("product/{productId}")
    fun retrieveStoreList(@Path("productId") productId: String, @Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<StoreListResponseEntity>
}
