/*
 * Checks how SearchListRepository turns a ProductListParameter into the query, sort and page that
 * it passes to its data source. The fake data source logs each call and answers with an empty
 * catalog, and the mapper maps any catalog to "mapped". The repository is built for content type
 * RECIPE.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import product.model.CatalogEntity

/**
 * The search query a list repository sends: catalog code, content type and, when given, the page.
 */
class SearchListRepositoryTest {

    /**
     * Holds sort, page and query for each data-source call, in call order.
     */
    private val queries = mutableListOf<Triple<String?, Int?, String?>>()

    private val dataSource = SearchResultsDataSource { sort, page, query ->
        queries += Triple(sort, page, query)
        Single.just(CatalogEntity())
    }

    private val repository = object : SearchListRepository<String>(dataSource,
        object : BaseDataMapper<CatalogEntity, String>() {
            override fun map(e: CatalogEntity) = "mapped"
        }, "RECIPE") {}

    @Test
    fun queryNamesTheContentTypeAndThePage() {
        // The returned value is the mapper's output. This first parameter sets a sort and no page.
        assertEquals("mapped", repository.retrieveList(ProductListParameter("C1", null, "name-asc", null, null)).blockingGet())
        repository.retrieveList(ProductListParameter("C1", "2026-12-16", null, null, 2)).blockingGet()

        // The query is the code, then ::contentType: and the type. When a page is given, : and the
        // page number are appended, as in C1::contentType:RECIPE:2. The parameter's second field
        // never shows up in the query.
        assertEquals(Triple("name-asc", null, "C1::contentType:RECIPE"), queries[0])
        assertEquals(Triple(null, 2, "C1::contentType:RECIPE:2"), queries[1])
    }
}
