/*
 * Declares the free-text list contract: save and observe a FreeTextWishlist entity, load a
 * FreeTextEntryStore, and clear stored data.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.mylist.model.FreeTextEntryStore
import app.wishlist.data2.FreeTextWishlist

interface MyListDataSource {

    fun saveEntity(entity: FreeTextWishlist): Completable

    fun observeEntity(): Maybe<FreeTextWishlist>

    fun clear()

    fun loadList(): Single<FreeTextEntryStore>
}
