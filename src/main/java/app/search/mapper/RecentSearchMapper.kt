/*
 * Turns a CatalogItem into a RecentSearchViewModel, copying only its id and term; the mapper keeps
 * no state and takes no dependencies.
 */
package app.search.mapper

import app.search.model.CatalogItem
import app.model6.RecentSearchViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import javax.inject.Inject

class RecentSearchMapper @Inject constructor() : BaseMapper<CatalogItem, RecentSearchViewModel>() {

    override fun map(recentSearchModel: CatalogItem): RecentSearchViewModel =
        RecentSearchViewModel(
            id = recentSearchModel.id,
            term = recentSearchModel.term
        )
}
