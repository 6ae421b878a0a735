/*
 * Error fallback for a Single: it ignores the throwable and emits one free text section with three
 * empty strings and no items.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Single
import io.reactivex.SingleSource
import app.mylist.model.MyListFreeTextSection

internal object EmptyProductListOnError : Function1<Throwable, SingleSource<out MyListFreeTextSection>> {
    override fun invoke(throwable: Throwable): SingleSource<out MyListFreeTextSection> {
        return Single.just(MyListFreeTextSection("", "", "", emptyList()))
    }
}
