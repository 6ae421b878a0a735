/*
 * Error handler for a Single that ignores the throwable and replaces the failure with the empty
 * free-text section.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.mylist.model.MyListFreeTextSection

object EmptyListingFallback : (Throwable) -> SingleSource<out MyListFreeTextSection> {

    override fun invoke(throwable: Throwable): SingleSource<out MyListFreeTextSection> {
        return Single.just(MyListFreeTextSection.empty)
    }
}
