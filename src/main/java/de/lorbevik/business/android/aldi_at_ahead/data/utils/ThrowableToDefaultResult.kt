/*
 * Replaces any error with a Single of the empty free text section; the throwable itself is
 * ignored.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.mylist.model.MyListFreeTextSection

internal object ThrowableToDefaultResult : (Throwable) -> SingleSource<out MyListFreeTextSection> {
    override inline operator fun invoke(throwable: Throwable) = Single.just(MyListFreeTextSection.empty)
}
