/*
 * Error handler that discards the throwable and emits MyListProductSection.empty, so a failed
 * offline product load still yields a section.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductSection
import io.reactivex.Single
import io.reactivex.SingleSource

internal object OfflineModelFallback : (Throwable) -> SingleSource<out MyListProductSection> {
    override fun invoke(throwable: Throwable): SingleSource<out MyListProductSection> {
        return Single.just(MyListProductSection.empty)
    }
}
