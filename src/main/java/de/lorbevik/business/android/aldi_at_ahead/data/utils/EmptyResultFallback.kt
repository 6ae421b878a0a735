/*
 * Error fallback that ignores whatever throwable arrives and emits MyListFreeTextSection.empty, so
 * the stream succeeds with an empty section.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextSection
import io.reactivex.Single
import io.reactivex.SingleSource

internal object EmptyResultFallback : (Throwable) -> SingleSource<out MyListFreeTextSection> {
    override fun invoke(throwable: Throwable): SingleSource<out MyListFreeTextSection> =
        Single.just(MyListFreeTextSection.empty)
}
