/*
 * Copies the items of an offline free-text section into a shared WishlistContents and re-emits
 * that same object, so a chain of steps can fill one result object in turn.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextSection
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import io.reactivex.Single
import io.reactivex.SingleSource

internal class OfflineFreeTextApplier(
    private val contents: WishlistContents
) : (MyListFreeTextSection) -> SingleSource<out WishlistContents> {
    override fun invoke(myListFreeTextOfflineModel: MyListFreeTextSection): SingleSource<out WishlistContents> {
        // Mutates the instance given to the constructor, so each call replaces whatever offline
        // free-text list an earlier call stored.
        contents.offlineFreeTextList = myListFreeTextOfflineModel.items
        return Single.just(contents)
    }
}
