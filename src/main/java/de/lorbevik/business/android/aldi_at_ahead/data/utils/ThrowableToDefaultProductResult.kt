/*
 * Replaces any error with a Single of the empty product section, so the failure is swallowed and
 * discarded.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.mylist.model.MyListProductSection

internal object ThrowableToDefaultProductResult : (Throwable) -> SingleSource<out MyListProductSection> {
    override inline operator fun invoke(throwable: Throwable) = Single.just(MyListProductSection.empty)
}
