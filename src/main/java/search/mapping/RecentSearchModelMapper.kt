/*
 * Builds a `SearchTerm` from a `CatalogItem`'s ID and term, reversing `RecentSearchEntityMapper`,
 * so recent searches convert in both directions.
 */
package search.mapping

import app.search.model.CatalogItem
import app.mylist.suggestions.SearchTerm
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject

class RecentSearchModelMapper @Inject
constructor() : BaseDataMapper<CatalogItem, SearchTerm>() {
    override fun map(recentSearchModel: CatalogItem): SearchTerm {
        return SearchTerm(recentSearchModel.id, recentSearchModel.term)
    }
}
