/*
 * Error fallback that ignores whatever throwable arrives and emits MyListProductSection.empty, so
 * the stream succeeds with an empty section.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductSection
import io.reactivex.Single
import io.reactivex.SingleSource

internal object EmptyWishlistFallback : (Throwable) -> SingleSource<out MyListProductSection> {
    override fun invoke(throwable: Throwable): SingleSource<out MyListProductSection> =
        Single.just(MyListProductSection.empty)
}
