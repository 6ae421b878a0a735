package app.source

import io.reactivex.Single

/**
 * Loads the texts of one page, by page key, as a key to text map.
 */
interface PageRepository {
    fun loadPage(pageKey: String): Single<Map<String, String>>
}
