/*
 * Gives callers two ways to read the shared My List item count: as a live stream or as a direct
 * snapshot.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Observable
import javax.inject.Inject

class MyListItemCountUseCase @Inject constructor(private val myListItemCounter: MyListItemCounter) {

    fun observeItemCount(): Observable<Int> = myListItemCounter.observeCount()

    /**
     * The snapshot is 0 until setCount is first called, while observers have received nothing by
     * then.
     */
    fun getItemCount(): Int = myListItemCounter.getCount()
}
