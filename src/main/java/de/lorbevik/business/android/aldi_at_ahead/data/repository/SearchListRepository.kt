/*
 * Builds a catalog search string from the request and the subclass's fixed content type, fetches
 * the product list for that string and maps the resulting CatalogEntity into T.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import io.reactivex.Single
import product.model.CatalogEntity

/**
 * Retrieves a product list from the search data source for the given content type
 * and maps it with the given data mapper.
 */
abstract class SearchListRepository<T> constructor(
        private val searchResultsDataSource: SearchResultsDataSource,
        private val dataMapper: BaseDataMapper<CatalogEntity, T>,
        private val contentType: String
) {

    fun retrieveList(retrieveListParameter: ProductListParameter): Single<T> {
        // With catalogCode "C1" and contentType "R" this gives "C1::contentType:R", and page 2
        // appends ":2" to give "C1::contentType:R:2".
        var searchString = retrieveListParameter.catalogCode + String.format("::contentType:%s", contentType)

        if (retrieveListParameter.currentPage != null) {
            searchString = String.format("%s%s%s", searchString, ":", retrieveListParameter.currentPage)
        }

        // The mapping runs when the Single emits, so an exception thrown by the mapper reaches
        // subscribers as an error signal.
        return searchResultsDataSource.retrieveProductList(
                retrieveListParameter.sortCriteria, retrieveListParameter.currentPage, searchString)
            .map { catalogEntity -> dataMapper.map(catalogEntity) }
    }
}
