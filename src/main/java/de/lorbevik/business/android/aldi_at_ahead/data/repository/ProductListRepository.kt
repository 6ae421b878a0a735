/*
 * Fetches one page of catalog products for a listing: fetchProduct forwards the fields of a
 * ProductListParameter to ProductListDataSource and turns the returned entity into a
 * CatalogProductModel with CatalogMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import io.reactivex.Single
import javax.inject.Inject
import models.CatalogProductModel
import network.api.ProductSource

class ProductListRepository
@Inject
constructor(
        private val productListDataSource: ProductListDataSource,
        private val catalogProductDataMapper: CatalogMapper
) : ProductSource {

    // A null catalogCode is sent as an empty string, and the other parameter fields pass through
    // unchanged. The mapper runs only on success, so a data source error reaches the subscriber
    // untouched.
    override fun fetchProduct(retrieveListParameter: ProductListParameter): Single<CatalogProductModel> {
        return productListDataSource
                .retrieveProductList(
                        retrieveListParameter.catalogCode ?: "",
                        retrieveListParameter.sortCriteria,
                        retrieveListParameter.currentPage,
                        retrieveListParameter.onSaleDate,
                        retrieveListParameter.filters
                )
                .map {
                    catalogProductDataMapper.map(it)
                }
    }
}
