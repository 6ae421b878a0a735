package de.lorbevik.business.android.aldi_at_ahead.data.datasource

import product.model.CatalogEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Creates the call to the network layer to request for ProductList.
 */
interface ProductListDataSource {


    /**
     * Retrieves the product list.
     *
     * @param catalogCode the catalog code of the search
     * @param sort        the sort option for the search
     * @param currentPage current page
     * @param query       the search query
     * @return The response [CatalogEntity] for the catalogue.
     */
    @GET("product/catalog")
    fun retrieveProductList(@Query("catalogCode") catalogCode: String,
                            @Query("sort") sort: String?,
                            @Query("currentPage") currentPage: Int?,@Query("onSaleDate") onSaleDate: String?,
                            @Query(value = "query", encoded = true) query: String?): Single<CatalogEntity>

}
