/*
 * Loads a store's details by id as a single-value PageTypeList.
 */
package app.data.source

import app.remote.config.PageTypeList
import io.reactivex.Single

interface StoreRepository {
    fun getStoreDetails(storeId: String): Single<PageTypeList>
}
