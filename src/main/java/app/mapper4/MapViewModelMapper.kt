/*
 * Builds the whole store screen model from one list of stores: three injected mappers each turn
 * the same list into markers, list items or facet options, and the results are packed with a
 * server timestamp.
 */
package app.mapper4

import app.store.MarkerStoreViewModel
import app.store.StoreListItem
import app.store.StoreScreenViewModel
import app.store.model.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet

import javax.inject.Inject

class MapViewModelMapper @Inject constructor(
        private var markerStoreViewMapper: IndexedItemMapper,
        private var storeListViewMapper: ProductMapper,
        private var filterViewMapper: FacetMapper) {

    fun map(stores: List<StoreModel>?): StoreScreenViewModel {
        var markers: List<MarkerStoreViewModel> = ArrayList()
        var list: List<StoreListItem> = ArrayList()
        var facets: List<FacetOption> = ArrayList()
        var serverTimestamp = ""
        // A null list yields a screen with empty markers, list, facets and timestamp instead of
        // failing.
        if (stores != null) {
            markers = markerStoreViewMapper.mapAll(stores)
            list = storeListViewMapper.mapAll(stores)
            facets = filterViewMapper.createFacets(stores)
            // The timestamp is read from the first store alone, and an empty list leaves it empty.
            if (!stores.isEmpty()) {
                serverTimestamp = stores[0].serverTimeStamp
            }
        }
        return StoreScreenViewModel(
                markers,
                list,
                SelectionFacet("", "", facets),
                serverTimestamp
        )
    }
}
