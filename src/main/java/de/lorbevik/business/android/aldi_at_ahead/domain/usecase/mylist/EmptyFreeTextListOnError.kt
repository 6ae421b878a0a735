/*
 * Error fallback for a Single: it ignores the throwable and emits one product section made of
 * three empty strings and an empty item list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Single
import io.reactivex.SingleSource
import app.mylist.model.MyListProductSection

internal object EmptyFreeTextListOnError : Function1<Throwable, SingleSource<out MyListProductSection>> {
    override fun invoke(throwable: Throwable): SingleSource<out MyListProductSection> {
        return Single.just(MyListProductSection("", "", "", emptyList()))
    }
}
