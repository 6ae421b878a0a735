package de.lorbevik.business.android.aldi_at_ahead.data.datasource

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreListResponseEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * All four parameters are non-null, so every request carries latitude, longitude, productCode and
 * radius. The radius is passed as text.
 */
interface StoreListDataSource {

    /**
     * Retrieves the list of SalesUnits close to the set location.
     *
     * @param lat The latitude of the location.
     * @param lon The longitude of the location.
     * @return The 'StoreListResponseEntity' with the stores found.
     */

    @GET("store")
    fun retrieveStoreList(@Query("latitude") lat: Double, @Query("longitude") lon: Double, @Query("productCode") code: String,@Query("radius") radius: String): Single<StoreListResponseEntity>
}
