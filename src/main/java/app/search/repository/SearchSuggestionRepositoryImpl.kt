/*
 * Implements ContentApi by sending each call to one of three data sources and converting data with
 * an injected mapper. Recent searches are read and written through the cart data source, keyed by
 * an integer type. Location suggestions and place details come from the place search source, and
 * text suggestions come from the suggestion data source. Read results are mapped inside the
 * Single's map step. The class keeps no state beyond its injected collaborators.
 */
package app.search.repository

import app.api.ContentApi
import app.data.source.CartDataSource2
import app.places.PlaceSearchSource
import app.search.model.CatalogItem
import app.search.model.LocationModel
import app.search.model.SearchSuggestion
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource
import io.reactivex.Completable
import io.reactivex.Single
import search.mapping.AutocompletePredictionMapper
import search.mapping.PlaceMapper
import search.mapping.RecentSearchEntityMapper
import search.mapping.RecentSearchModelMapper
import search.mapping.SearchSuggestionMapper
import java.util.Locale
import javax.inject.Inject

/**
 * [ContentApi] implementation
 */
class SearchSuggestionRepositoryImpl @Inject constructor(
    private val recentSearchDataSource: CartDataSource2,
    private val searchSuggestionDataSource: SearchSuggestionDataSource,
    private val locationSuggestionDataSource: PlaceSearchSource,
    private val searchSuggestionDataMapper: SearchSuggestionMapper,
    private val storeSuggestionDataMapper: AutocompletePredictionMapper,
    private val recentSearchDataMapper: RecentSearchEntityMapper,
    private val recentSearchRequestMapper: RecentSearchModelMapper,
    private val locationDataMapper: PlaceMapper
) : ContentApi {
    override fun fetchPlaceDetails(placeId: String): Single<LocationModel> {
        return locationSuggestionDataSource.fetchPlace(placeId).map(locationDataMapper::map)
    }

    override fun getRecentSearches(type: Int): Single<List<CatalogItem>> {
        return recentSearchDataSource.getCartItems(type).map(recentSearchDataMapper::mapList)
    }

    override fun fetchLocationSuggestions(term: String): Single<List<SearchSuggestion>> {
        // The second argument is a fixed two-letter code. It is lowercased with Locale.ROOT, so
        // the value does not depend on the device locale.
        return locationSuggestionDataSource.findAutocompletePredictions(
            term,
            "ch".lowercase(Locale.ROOT)
        ).map(storeSuggestionDataMapper::mapList)
    }

    override fun saveRecentSearch(type: Int, model: CatalogItem): Completable {
        // The model is mapped to its request form as soon as this method is called, before anyone
        // subscribes to the returned Completable.
        return recentSearchDataSource.addCartItem(type, recentSearchRequestMapper.map(model))
    }

    override fun fetchSuggestions(term: String): Single<List<SearchSuggestion>> {
        // Only the suggestions list of the response is mapped; other fields of the response are
        // dropped.
        return searchSuggestionDataSource.getSearchSuggestions(term)
            .map { response -> searchSuggestionDataMapper.mapList(response.suggestions) }
    }
}
