/*
 * Wraps any throwable in a Completable that fails with that same throwable, passing the error on
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource

internal object ErrorToCompletable : (Throwable) -> CompletableSource {
    override fun invoke(throwable: Throwable): CompletableSource = Completable.error(throwable)
}
