package de.lorbevik.business.android.aldi_at_ahead.data.datasource

import app.mylist.suggestions.SearchSuggestionEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The term goes out as the "term" query parameter, which Retrofit URL-encodes by default.
 */
interface SearchSuggestionDataSource {

    /**
     * Returns the search suggestions from [SearchSuggestionEntity] for a term.
     *
     * @param term the term to use for search suggestions
     * @return The server response - [SearchSuggestionEntity].
     */

    @GET("product/suggestions")
    fun getSearchSuggestions(@Query("term") term: String): Single<SearchSuggestionEntity>
}
