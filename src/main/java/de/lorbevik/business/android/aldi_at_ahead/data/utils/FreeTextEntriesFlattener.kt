/*
 * Emits each free text entry of a list in order, then completes; an empty list completes without
 * emitting anything.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.wishlist.data2.FreeTextEntryEntity

internal object FreeTextEntriesFlattener : (List<FreeTextEntryEntity>) -> ObservableSource<out FreeTextEntryEntity> {
    override inline operator fun invoke(freeTextEntries: List<FreeTextEntryEntity>) = Observable.fromIterable(freeTextEntries)
}
