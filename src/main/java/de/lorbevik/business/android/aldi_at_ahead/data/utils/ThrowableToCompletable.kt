/*
 * Turns an error into a Completable that fails with that same throwable, so the error reaches
 * subscribers unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource

internal object ThrowableToCompletable : (Throwable) -> CompletableSource {
    override fun invoke(throwable: Throwable): CompletableSource {
        return Completable.error(throwable)
    }
}
