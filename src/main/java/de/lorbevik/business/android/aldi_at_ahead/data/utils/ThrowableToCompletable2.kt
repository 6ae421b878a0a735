/*
 * Error handler that turns any throwable into a failed Completable and passes the same error
 * downstream.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource

object ThrowableToCompletable2 : (Throwable) -> CompletableSource {

    override fun invoke(throwable: Throwable): CompletableSource {
        return Completable.error(throwable)
    }
}
