/*
 * Copies the ID and term of a stored `SearchTerm` into a `CatalogItem`; `RecentSearchModelMapper`
 * does the reverse.
 */
package search.mapping

import app.search.model.CatalogItem
import app.mylist.suggestions.SearchTerm
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject

class RecentSearchEntityMapper @Inject
constructor() : BaseDataMapper<SearchTerm, CatalogItem>() {
    override fun map(recentSearchEntity: SearchTerm): CatalogItem {
        return CatalogItem(recentSearchEntity.id, recentSearchEntity.term)
    }
}
