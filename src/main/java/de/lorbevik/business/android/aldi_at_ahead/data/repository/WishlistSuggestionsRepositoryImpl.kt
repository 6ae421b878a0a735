/*
 * Fetches wishlist suggestions for a search term from WishlistDataSource, with numResults passed
 * through as the limit, and maps the suggestions in the response to MyListSuggestion items with
 * ProductEntityMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.mapper.entity.ProductEntityMapper
import app.mylist.model.MyListSuggestion
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource
import io.reactivex.Single
import network.api.ProductRepository
import javax.inject.Inject

internal class WishlistSuggestionsRepositoryImpl @Inject constructor(
    private val myListDataSource: WishlistDataSource,
    private val myListSuggestionsDataMapper: ProductEntityMapper
) : ProductRepository {

    /**
     * If the source fails, the whole call fails; no fallback list is produced.
     */
    override fun getProducts(searchTerm: String, numResults: Int): Single<List<MyListSuggestion>> =
        myListDataSource.retrieveWishListSuggestionsList(searchTerm, numResults)
                .onErrorResumeNext { Single.error(it)
                }
                .map { myListSuggestionsDataMapper.mapList(it.wishListSuggestions) }

}
