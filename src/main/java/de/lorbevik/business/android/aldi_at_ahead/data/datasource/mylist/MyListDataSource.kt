package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import io.reactivex.Completable
import io.reactivex.h_2
import io.reactivex.t_2
import app.mylist.model.FreeTextEntryStore
import app.wishlist.data2.FreeTextWishlist

interface MyListDataSource {

    fun saveEntity(entity: FreeTextWishlist): Completable

    fun observeEntity(): h_2<FreeTextWishlist>

    /**
     * Returns nothing, so a failed clear cannot be reported to the caller.
     */
    fun clear()

    fun loadList(): t_2<FreeTextEntryStore>
}
