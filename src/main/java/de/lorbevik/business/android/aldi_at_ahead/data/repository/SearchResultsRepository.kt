/*
 * Binds the shared search repository logic to product results by fixing the content type it works
 * with, and exposes that repository as a ProductDetailSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogMapper
import javax.inject.Inject
import models.CatalogProductModel
import network.api.ProductDetailSource

/**
 * Declares no members of its own. All behaviour comes from SearchListRepository typed to
 * CatalogProductModel.
 */
class SearchResultsRepository
@Inject
constructor(
    searchResultsDataSource: SearchResultsDataSource,
    catalogProductDataMapper: CatalogMapper
) : SearchListRepository<CatalogProductModel>(
    searchResultsDataSource,
    catalogProductDataMapper,
    CONTENT_TYPE
),
    ProductDetailSource {

    companion object {
        /**
         * Passed to the SearchListRepository constructor. The same "PRODUCT" value is the one
         * WishListRepository appends to its queries.
         */
        private const val CONTENT_TYPE = "PRODUCT"
    }
}
