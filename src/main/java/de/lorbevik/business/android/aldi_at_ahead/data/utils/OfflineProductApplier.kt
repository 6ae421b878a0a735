/*
 * Copies the items of an offline product section into a shared WishlistContents and re-emits that
 * same object for the next step in the chain.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductSection
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import io.reactivex.Single
import io.reactivex.SingleSource

internal class OfflineProductApplier(
    private val contents: WishlistContents
) : (MyListProductSection) -> SingleSource<out WishlistContents> {
    override fun invoke(myListProductOfflineModel: MyListProductSection): SingleSource<out WishlistContents> {
        // Writes into the constructor's instance, so each call replaces any offline product list
        // stored earlier.
        contents.offlineProductsList = myListProductOfflineModel.items
        return Single.just(contents)
    }
}
